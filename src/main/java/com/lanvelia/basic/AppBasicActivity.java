package com.lanvelia.basic;

import com.lanvelia.global.basic.BasicActivity;

/**
 * Base of the SDK's activities: the system-bar styling, logout closing and fragment back/restart
 * forwarding of BasicActivity.
 */
public abstract class AppBasicActivity extends BasicActivity {
}
