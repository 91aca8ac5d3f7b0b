/*
 * Holds bar and window appearance settings as public mutable fields with defaults: a transparent
 * status bar, a black navigation bar, bars shown, fitting to system windows, and keyboard handling
 * off with a minimum keyboard height of 18. clone gives a field-by-field copy whose primitive
 * fields can change without touching the original.
 */
package app.core;

import android.graphics.Color;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class BarConfig implements Cloneable {


    public View statusBarView;
    public View navigationBarView;

    public int statusBarColor = Color.TRANSPARENT;
    public int navigationBarColor =Color.BLACK;
    public int statusBarTint;
    public int statusBarFallbackColor = Color.BLACK;

    public float statusBarAlpha = 0f;
    public float navigationBarAlpha = 0f;
    public boolean fullScreen;
    public boolean fitsWindow;

    public BarFlag barFlag = BarFlag.FLAG_SHOW_BAR;

    public boolean statusBarHidden;
    public boolean navigationBarHidden;
    public boolean darkStatusIcon;
    public boolean darkNavigationIcon;

    public float statusBarAlphaCompat = 0f;
    public float navigationBarAlphaCompat = 0f;

    public boolean fitsSystemWindow = true;

    public int statusBarTintColor = Color.BLACK;
    public int navigationBarTintColor = Color.BLACK;

    /**
     * Maps each view to a map of integer pairs. clone copies only this reference, so a clone and
     * its original share one map, and edits through either show in both.
     */
    public Map<View, Map<Integer, Integer>> viewColorMap = new HashMap<>();
    public float viewAlpha = 0f;
    public int viewColor = 0x00000000;
    public int viewTintColor = 0xff000000;
    public float viewTintAlpha = 0f;

    public boolean autoDarkFont = false;

    public boolean keyboardEnabled = false;
    public boolean fullScreenLayout = false;
    public int minKeyboardHeight = 18;
    public boolean fitsStatusBar = true;
    public boolean fitsNavigationBar = true;
    public boolean fitsLayout = true;
    public boolean fitsKeyboard = true;

    public ResultCallback7 resultCallback;
    public BooleanCallback booleanCallback;
    public NavigationBarListener navigationCallback;


    @Override
    public BarConfig clone() {
        BarConfig config = null;
        try {
            // Object.clone cannot throw here because the class implements Cloneable, so the empty
            // catch is not reached and a copy is returned.
            config = (BarConfig) super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return config;
    }
}
