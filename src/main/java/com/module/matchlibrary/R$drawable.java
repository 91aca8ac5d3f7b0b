/*
 * Holds one drawable resource number as a constant, for code in this package to read.
 */
package com.module.matchlibrary;

/**
 * The drawable resource numbers that this package's code reads, as the packaged table holds them
 * (pinned in res/values/public.xml).
 */
public final class R$drawable {
    public static final int image_success = 2131165440;
}
