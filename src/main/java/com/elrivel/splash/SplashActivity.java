/*
 * Splash screen built on MediaSplashActivity: it supplies ic_splash_bg as the background and
 * starts MainActivity when the base class reports the splash complete.
 */
package com.elrivel.splash;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.lanvelia.splash.MediaSplashActivity;
import com.elrivel.MainActivity;
import com.walk.moneycome.bodyhealth.R;

public final class SplashActivity extends MediaSplashActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Drawable getBackgroundDrawable() {
            // Passing a null theme resolves the drawable without any theme attributes.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_splash_bg, null);
            return drawable;
    }

    @Override
    public void onSplashComplete() {
        startActivity(new Intent(this, MainActivity.class));
    }
}
