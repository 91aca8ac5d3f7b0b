/*
 * Concrete splash screen that takes its ad scene type from the launching intent and otherwise
 * keeps the base behavior, with no background image and nothing extra on completion. startSplash
 * adds the new-task flag so that a non-activity context can start it.
 */
package com.dalnora.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;

public class DefaultSplashActivity extends SplashActivity {
   public String sceneType;

   public static void startSplash(Context context, String sceneType) {
      Intent intent = new Intent(context, DefaultSplashActivity.class);
      intent.setFlags(268435456);
      intent.putExtra("ad_scene_type", sceneType);
      context.startActivity(intent);
   }

   @Override
   public Drawable getBackgroundDrawable() {
      // Null leaves the layout's default splash image in place, because the base class replaces it
      // only for a non-null drawable.
      return null;
   }

   @Override
   public String getSceneType() {
      return this.sceneType;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      // This must be read before super.onCreate, because the base onCreate calls getSceneType to
      // query the ad placement and would otherwise get null.
      this.sceneType = this.getIntent().getStringExtra("ad_scene_type");
      super.onCreate(savedInstanceState);
   }

   @Override
   public void onSplashComplete() {
   }
}
