/*
 * Holds the integer resource ID of the splash screen's content layout.
 */
package com.dalnora;

public final class R$layout {
   public static final int activity_splash = 2131427369;
}
