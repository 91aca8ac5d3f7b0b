/*
 * Holds integer resource IDs for the three views that the splash screen looks up by id.
 */
package com.dalnora;

public final class R$id {
   public static final int ad_container = 2131230754;
   public static final int bottom_container = 2131230817;
   public static final int splash_default_bg = 2131231599;
}
