/*
 * Splash screen whose scene type is the ad id from SplashConfig. Skipping is allowed only when
 * that config is disabled.
 */
package com.lanvelia.splash;

import com.dalnora.ui.splash.SplashActivity;

import app.core.SplashConfig;

/**
 * 媒体侧闪屏
 */
public abstract class MediaSplashActivity extends SplashActivity {

    @Override
    public String getSceneType() {
        return SplashConfig.INSTANCE.getAdId();
    }

    @Override
    public boolean canSkip() {
        return !SplashConfig.INSTANCE.isEnabled();
    }
}
