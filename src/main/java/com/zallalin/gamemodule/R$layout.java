/*
 * Holds two layout resource numbers as constants, for code in this package to read.
 */
package com.zallalin.gamemodule;

/**
 * The layout resource numbers that this package's code reads, as the packaged table holds them
 * (pinned in res/values/public.xml).
 */
public final class R$layout {
    public static final int fragment_game = 2131427599;
    public static final int layout_time_progress = 2131427600;
}
