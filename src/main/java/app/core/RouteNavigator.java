/*
 * Maps route paths to class names in a fixed static table and resolves them by reflection on each
 * call. navigate looks up the path, loads the class, then either builds a fragment with the extras
 * as its arguments or starts an activity from an application context. Activity starts use the
 * Application kept by init, fall back to AppContext's application before init, and use that
 * fallback again after release clears the kept one. The two shorter overloads only wrap their
 * values in a fresh Bundle.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lanvelia.global.util.EliudLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of the app's @Route classes (path to class name): navigate hands back a new fragment
 * for a fragment route, or starts the activity of an activity route and hands back null.
 */
public final class RouteNavigator {
    public static final String TAG = "RouteNavigator";
    /**
     * Filled once in the static block, and a class is only loaded when its path is navigated. A
     * listed class that cannot be loaded therefore shows up as a logged miss at navigation time,
     * not at start-up.
     */
    public static final Map<String, String> routes = new HashMap<>();
    /**
     * Context for activity starts. It is null before init and after release.
     */
    public static Application application;

    static {
        routes.put("/signing/webview/WebViewActivity", "com.elrivel.web.WebViewActivity");
        routes.put("/todaystep/activity/TodayStepActivity", "com.belrofen.step.lib.activity.TodayStepActivity");
        routes.put("/gamemodule/gamemodule/GameActivity", "com.zallalin.gamemodule.GameActivity");
        routes.put("/gamemodule/gamemodule/GameFragment", "com.lanvelia.cmgame.GameFragment");
        routes.put("/inviteCodeModule/inviteCodeModule/InviteCodeActivity", "com.module.invitecodelibrary.InviteCodeActivity");
        routes.put("/inviteCodeModule/inviteCodeModule/InviteCodeFragment", "com.module.invitecodelibrary.InviteCodeFragment");
        routes.put("/lotteryticket/lotteryticket/LotteryTicketFragment", "com.module.lotteryticket.lotteryticket.LotteryTicketFragment");
        routes.put("/lotteryticket/lotteryticket/LotteryTicketActivity", "com.module.lotteryticket.lotteryticket.LotteryTicketActivity");
        routes.put("/scratchLibrary/scratchLibrary/ScratchFragment", "com.module.scratchlibrary.NewScratchFragment");
        routes.put("/activity/activity/ActivitiesListFragment", "com.module.activitylibrary.ActivitiesListFragment");
        routes.put("/home/home/HomeFragment", "com.module.homelibrary.HomeFragment");
        routes.put("/home/home/HomeStepFragment", "com.module.homelibrary.HomeStepFragment");
        routes.put("/match/match/JoinMatchGroupFragment", "com.module.matchlibrary.match.JoinMatchGroupFragment");
        routes.put("/match/match/JoinMatchFragment", "com.module.matchlibrary.match.JoinMatchFragment");
        routes.put("/match/match/JoinMatchActivity", "com.module.matchlibrary.match.JoinMatchActivity");
        routes.put("/checkInLibrary/checkInLibrary/CheckInActivity", "com.obdanix.checkinlibrary.CheckInActivity");
    }

    private RouteNavigator() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void release() {
        application = null;
    }

    public static Object navigate(String path) {
        // Passes an empty Bundle, so fragment routes still get non-null, empty arguments.
        return navigate(path, new Bundle());
    }

    public static Object navigate(String path, String key, String value) {
        Bundle extras = new Bundle();
        // Holds a single string extra. For example, navigate(path, "id", "7") gives the target one
        // extra, "id" = "7".
        extras.putString(key, value);
        return navigate(path, extras);
    }

    /**
     * A fragment route gets the extras as its arguments; an activity route gets them as intent
     * extras and starts from the application in a new task. An unknown path logs and gives null.
     */
    public static Object navigate(String path, Bundle extras) {
        // An unknown path gives a null name and skips Class.forName. A listed name whose class
        // cannot be loaded logs a warning and also leaves target null. Both cases end at the
        // no-route warning below.
        String name = routes.get(path);
        Class<?> target = null;
        try {
            target = name == null ? null : Class.forName(name);
        } catch (ClassNotFoundException e) {
            EliudLog.w(TAG, "route class missing: " + name);
        }
        if (target == null) {
            EliudLog.w(TAG, "no route for " + path);
            return null;
        }
        // newInstance needs an accessible no-arg constructor. A failure there is rethrown as
        // IllegalStateException rather than logged the way a bad route is.
        if (Fragment.class.isAssignableFrom(target)) {
            try {
                Fragment fragment = (Fragment) target.newInstance();
                fragment.setArguments(extras);
                return fragment;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + name, e);
            }
        }
        if (Activity.class.isAssignableFrom(target)) {
            Context context = application != null ? application : AppContext.getApplication();
            Intent intent = new Intent(context, target);
            intent.putExtras(extras);
            // NEW_TASK is required because the start comes from an application context, not from
            // an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        // Started activities and classes that are neither fragment nor activity both return null,
        // so the return value cannot tell them apart.
        return null;
    }
}
