/*
 * Being static final, the number is fixed at build time in every class that reads it.
 */
package com.module.lotteryticket;

/**
 * The layout resource numbers that this package's code reads, as the packaged table holds them
 * (pinned in res/values/public.xml).
 */
public final class R$layout {
    public static final int dialog_lottery_ticket_result = 2131427598;
}
