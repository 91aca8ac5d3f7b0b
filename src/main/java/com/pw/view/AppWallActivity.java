/*
 * Shows an app wall screen built from an ad configuration passed in the launching intent. On
 * creation it applies the configuration's background colour, back icon and title, wires click and
 * refresh handlers onto an AppWallView, and starts the first page-list load. Results come back
 * through AppWallDataCallback, which holds this activity. Helper classes reach its fields through
 * the static accessors at the end of the file. The shared AppWallManager singleton is marked ready
 * once setup completes, and on finish it is reset and marked not ready, and the package receiver
 * and ad cache are released.
 */
package com.pw.view;

import android.Manifest;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.walk.moneycome.bodyhealth.R;
import app.core.AppWallDataCallback;
import app.core.PermissionHelper;
import app.core.AdCacheManager;
import app.core.DebugLog;
import app.core.AdConfig3;
import app.core.AdFacade;
import app.core.PackageReceiverManager;
import app.core.AppWallManager;
import app.core.CloseClickListener6;
import app.core.AppWallClickHandler;
import app.core.AppWallRefreshListener;
import app.core.PackageInitCallback;

public class AppWallActivity extends Activity {

    public static final String TAG = AppWallActivity.class.getName();
    public AdConfig3 adData;
    public String adKey;
    public ColorDrawable backgroundDrawable;
    public AppWallView appWallView;
    public boolean isLoading = false;

    /**
     * Requests the page list for the configured page id and passes isFirstLoad on to the callback
     * that receives the results. adData must already be set, so this only works after onCreate has
     * read the intent.
     */
    public final void loadAds(boolean isFirstLoad) {
        AdFacade.getInstance().loadPageList(getApplicationContext(), adData.pageId, new AppWallDataCallback(this, isFirstLoad));
    }

    @Override
    public void finish() {
        super.finish();
        // Cleanup runs after super.finish(). A failure in any singleton is logged and swallowed,
        // so finishing never throws, but a failure skips the release steps after it.
        try {
            AppWallManager.getInstance().reset();
            AppWallManager.getInstance().setReady(false);
            PackageReceiverManager.getInstance().release();
            AdCacheManager.getInstance().clearCache();
        } catch (Throwable e) {
            DebugLog.logInfoTagged(TAG, e.toString() + "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.win_sdk_activity_app_wall);
        // Everything after the layout sits in one try block. A missing or malformed "ad_data"
        // extra is logged, and the rest of setup is skipped, including the first load and
        // setReady(true).
        try {
            PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.REQUEST_INSTALL_PACKAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
            adData = (AdConfig3) getIntent().getSerializableExtra("ad_data");
            adKey = adData.adKey;
            backgroundDrawable = new ColorDrawable();
            int color = adData.backgroundColor;
            backgroundDrawable.setColor(color);
            // The same drawable backs the whole layout and the top bar, so both show one colour.
            findViewById(R.id.win_app_wall_layout).setBackground(backgroundDrawable);
            findViewById(R.id.win_app_wall_top_layout).setBackground(backgroundDrawable);

            ImageView backView = (ImageView) findViewById(R.id.win_app_wall_back);
            // A backIconRes of zero or below keeps the icon defined in the layout.
            if (adData.backIconRes > 0) {
                backView.setImageResource(adData.backIconRes);
            }
            backView.setOnClickListener(new CloseClickListener6(this));

            TextView titleView = (TextView) findViewById(R.id.win_app_wall_title);
            titleView.setText(!TextUtils.isEmpty(adData.title) ? adData.title : "");

            appWallView = (AppWallView) findViewById(R.id.appWallView);
            appWallView.setOnButtonClickListener(new AppWallClickHandler(this));
            appWallView.setOnRefreshClickListener(new AppWallRefreshListener(this));

            // The first load starts before the package receiver is initialised and before the
            // manager is marked ready.
            loadAds(true);

            PackageReceiverManager.getInstance().init(getApplicationContext(), new PackageInitCallback(this));
            AppWallManager.getInstance().setReady(true);
        } catch (Throwable e) {
            DebugLog.logInfoTagged(TAG, e.toString() + "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one directly after onCreate.
        AppWallManager.getInstance().scheduleRefresh(getApplicationContext());
    }

    @Override
    public void onStop() {
        super.onStop();
        AppWallManager.getInstance().setClickState(null, true);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * These static helpers let the callback and listener classes trigger loading, read the ad key
     * and configuration, and read or change the loading flag. setLoading returns the value it
     * stored.
     */
    public static void requestLoad(AppWallActivity activity, boolean isFirstLoad) {
        activity.loadAds(isFirstLoad);
    }

    public static String getAdKey(AppWallActivity activity) {
        return activity.adKey;
    }

    public static boolean setLoading(AppWallActivity activity, boolean loading) {
        activity.isLoading = loading;
        return loading;
    }

    public static AppWallView getWallView(AppWallActivity activity) {
        return activity.appWallView;
    }

    public static boolean isLoadingFlag(AppWallActivity activity) {
        return activity.isLoading;
    }

    public static AdConfig3 getAdData(AppWallActivity activity) {
        return activity.adData;
    }

}
