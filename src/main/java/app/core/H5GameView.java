/*
 * Contract for a view that hosts an H5 game in H5GameActivity. The view is attached to the
 * activity, driven through pause, resume, stop and destroy, made to load or reload URLs, and given
 * result JSON through notifyResult.
 */
package app.core;

import android.support.annotation.NonNull;
import android.view.View;

import com.cmcm.cmgame.activity.H5GameActivity;

public interface H5GameView {

    void attachActivity(H5GameActivity activity);

    boolean isActive();

    void pause();

    void resume();

    void destroy();

    void stop();

    void clearCache();

    void reload();

    void setVisibility(int visibility);

    View getView();

    void notifyResult(@NonNull String dataJson);

    void loadUrl(String url);
}
