/*
 * Each constant must equal the ID in the packaged table, or a lookup gets a different resource or
 * none.
 */
package com.lanvelia;

/**
 * The anim resource numbers that this package's code reads, as the packaged table holds them
 * (pinned in res/values/public.xml).
 */
public final class R$anim {
    public static final int anim_rotat = 2130837760;
    public static final int anim_scale = 2130837761;
}
