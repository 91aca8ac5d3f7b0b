/*
 * Handles a click on an ad shown in FullscreenVideoLayout by using the ad's map layout.C to choose
 * between opening a web page and handing off a download URL. For "webview" ads it reports the
 * click with a duration in seconds, stops and seeks the player, calls layout.z(), and then opens
 * either the in-app AdListActivity or an external browser. When no app can view the URL, it falls
 * back to the in-app page. Every other open_type passes the ad's "downloadurl" entry to
 * layout.c(String).
 */
package app.core;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.mob68.ad.AdListActivity;
import com.mob68.ad.FullscreenVideoLayout;

import java.util.Random;

public class AdLinkClickListener implements View.OnClickListener {
    public final FullscreenVideoLayout layout;

    public AdLinkClickListener(FullscreenVideoLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        boolean isLinearLayout = v instanceof LinearLayout;
        // Only the exact string "webview" takes this branch; any other open_type value goes to the
        // download branch at the end.
        if (layout.C.get("open_type").toString().equals("webview")) {
            int position = layout.a();
            // The duration is layout.a() in milliseconds rounded to whole seconds, and only when
            // it lies strictly between 0 and layout.c(); otherwise it is 99999. For example, a() =
            // 12345 and c() = 30000 give round(12.345) = 12, while a() = 0 gives 99999.
            long duration = position > 0 && position < layout.c() ?
                    Math.round(position / 1000f) / 1 : 99999;

            AdManager2.getInstance().markClickError(layout.C, duration);

            int cp = 0;

            int tmpCp = cp + layout.c();
            MediaPlayer player = layout.c;
            if (player != null) {
                int duration_proxy = player.getDuration();

                // MediaPlayer.getDuration returns -1 when no duration is available, so the seek
                // and stop run only for a player that has a duration.
                if (duration_proxy > -1) {
                    // Field i is copied into j before i is overwritten with STOPPED, so the
                    // earlier value survives the stop.
                    layout.j = layout.i;

                    layout.c.seekTo(tmpCp);
                    layout.i = com.mob68.ad.z.a.STOPPED;
                    layout.c.stop();
                }
            }

            layout.z();

            // Open_web "webview" opens AdListActivity inside the app, with the whole ad map passed
            // as the serializable extra "info".
            if (layout.C.get("open_web").toString().equals("webview")) {
                // in app
                Intent intent = new Intent(layout.a_4, AdListActivity.class);
                // NEW_TASK lets startActivity work even when layout.a_4 is not an Activity
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                Random rand = new Random();

                bundle.putSerializable("info", layout.C);

                intent.putExtras(bundle);

                layout.a_4.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(layout.C.get("weburl").toString()));

                // A null result means no installed app can view the URL, so the else branch falls
                // back to the in-app AdListActivity.
                if (intent.resolveActivity(layout.a_4.getPackageManager()) != null) {
                    intent.resolveActivity(layout.a_4.getPackageManager());
                    // Wrapping the intent in a chooser lets the user pick which browser opens the
                    // ad's "weburl".
                    layout.a_4.startActivity(
                            Intent.createChooser(intent, "请选择浏览器"));
                } else {
                    Intent inapp_intent = new Intent(layout.a_4, AdListActivity.class);
                    inapp_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    Random rand = new Random();

                    bundle.putSerializable("info", layout.C);

                    inapp_intent.putExtras(bundle);

                    layout.a_4.startActivity(inapp_intent);
                }
            }
        } else {
            // Every open_type other than "webview" ends here, passing the ad's "downloadurl" entry
            // to layout.c.
            layout.c(layout.C.get("downloadurl").toString());
        }
    }
}
