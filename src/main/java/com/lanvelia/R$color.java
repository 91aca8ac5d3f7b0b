/*
 * The one color ID; it must match the packaged table's value exactly.
 */
package com.lanvelia;

/**
 * The color resource numbers that this package's code reads, as the packaged table holds them
 * (pinned in res/values/public.xml).
 */
public final class R$color {
    public static final int money_sdk_color_202020 = 2131034368;
}
