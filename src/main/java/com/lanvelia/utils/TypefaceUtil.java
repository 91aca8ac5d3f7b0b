/*
 * Loads the DIN 1451 font file from the application's assets.
 */
package com.lanvelia.utils;

import android.graphics.Typeface;

import app.core.MoneyApplication;

/**
 * 字体工具类
 */

public class TypefaceUtil {

    // 获取DIN字体
    public static Typeface getTypefaceDIN1451() {
        // A new Typeface is built from the asset on every call; nothing is cached.
        Typeface mFont = Typeface
                .createFromAsset(MoneyApplication.getInstance()
                        .getAssets(), "fonts/DIN1451.ttf");
        return mFont;
    }

}
