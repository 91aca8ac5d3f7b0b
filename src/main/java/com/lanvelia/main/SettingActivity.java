/*
 * Settings screen with two switches, lock screen and constant notification. Both are backed by
 * SettingsStore. It styles the status bar, then loads the layout and wires the views. The
 * notification bar is shown only when the store allows it. The lock switch is read again from the
 * store on every resume, so changes made elsewhere show up.
 */
package com.lanvelia.main;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;

import com.lanvelia.R$id;
import com.lanvelia.R$layout;
import com.lanvelia.basic.AppBasicActivity;

import app.core.NotificationToggleListener;
import app.core.SettingActivityCheckListener;
import app.core.SettingBackClickListener;
import app.core.SettingsStore;
import app.core.StatusBarHelper;

public final class SettingActivity extends AppBasicActivity {
     /**
      * Despite its name, this holds the StatusBarHelper for this activity. It is used only in
      * onCreate.
      */
     public StatusBarHelper notificationManager;

     @Override
     public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          this.notificationManager = StatusBarHelper.of(this);
          StatusBarHelper statusBarHelper = this.notificationManager;
          if (statusBarHelper != null) {
               // The status bar is styled before setContentView.
               statusBarHelper.applyStatusBar(true);
          }

          this.setContentView(R$layout.money_sdk_activity_setting);
          this.initView();
     }

     @Override
     public void onResume() {
          super.onResume();
          Switch lockSwitch = (Switch)this.findViewById(R$id.constant_lock_switch);
          // On the first resume no listener is attached yet, so setting the checked state here
          // does not fire one. Each resume then installs a new listener.
          lockSwitch.setChecked(SettingsStore.instance.isLockScreen());
          ((Switch)this.findViewById(R$id.constant_lock_switch)).setOnCheckedChangeListener(new SettingActivityCheckListener(this));
     }

     public final void initView() {
          ImageView backView = (ImageView)this.findViewById(R$id.back);
          SettingBackClickListener backListener = new SettingBackClickListener(this);
          backView.setOnClickListener(backListener);
          FrameLayout notificationBar = (FrameLayout)this.findViewById(R$id.money_sdk_settings_notification_bar);
          int visibility;
          // 0 is View.VISIBLE and 8 is View.GONE, so a hidden bar takes up no space.
          if (SettingsStore.instance.isSettingsNotificationShown()) {
               visibility = 0;
          } else {
               visibility = 8;
          }

          notificationBar.setVisibility(visibility);
          Switch notificationSwitch = (Switch)this.findViewById(R$id.constant_notification_switch);
          // The checked state is set before the listener is attached. The listener is attached
          // once, in onCreate, unlike the lock switch.
          notificationSwitch.setChecked(SettingsStore.instance.isConstantNotificationEnabled());
          ((Switch)this.findViewById(R$id.constant_notification_switch)).setOnCheckedChangeListener(new NotificationToggleListener(this));
     }
}
