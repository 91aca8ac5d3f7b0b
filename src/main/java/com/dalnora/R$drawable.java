/*
 * Holds the integer resource ID of the bg_splash_ad_log drawable.
 */
package com.dalnora;

public final class R$drawable {
   public static final int bg_splash_ad_log = 2131165427;
}
