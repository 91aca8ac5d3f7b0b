/*
 * Receives game value callbacks, each keyed by a placement string, covering load, show, click and
 * close. onAttach supplies a ResultCallback.
 */
package app.core;

import com.module.gamevaluelibrary.data.GameValueResult;

public interface GameValueListener extends MarkerInterface2 {

    void onAttach(ResultCallback gameCommonListener);

    void onGameValueGot(String placement, GameValueResult result);

    void onLoadFailed(String placement);

    void onGameValueLoaded(String placement, GameValueResult result);

    void onShown(String placement);

    void onClicked(String placement);

    void onClosed(String placement);
}
