/*
 * Holds one style resource number as a constant, for code in this package to read.
 */
package com.module.lotteryticket;

/**
 * The style resource numbers that this package's code reads, as the packaged table holds them
 * (pinned in res/values/public.xml).
 */
public final class R$style {
    public static final int custom_dialog = 2131755269;
}
