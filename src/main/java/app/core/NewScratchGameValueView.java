/*
 * Connects a scratch-card fragment to a game-value presenter. onAttach stores the presenter on the
 * fragment. onGameValueGot hides the loading view, stores the result as current and builds the
 * scratch view. onGameValueLoaded stores the next result, starts the coin animation and records a
 * big-prize or small-prize stat. onClosed and onShown show a network-error toast; onShown still
 * builds the scratch view from whatever result is stored. onClicked and onLoadFailed do nothing.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;

import com.lanvelia.global.util.ToastUtil;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;
import com.module.gamevaluelibrary.data.GameValueResult;
import com.module.gamevaluelibrary.data.LuckyScratchData;
import com.module.scratchlibrary.NewScratchFragment;
import com.walk.moneycome.bodyhealth.R;
public final class NewScratchGameValueView implements GameValueListener {

    public final NewScratchFragment fragment;

    public NewScratchGameValueView(NewScratchFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onAttach(ResultCallback presenter) {
        fragment.mGameValuePresenter = presenter;
    }

    @Override
    public void onClosed(String gameCode) {
        ToastUtil.showShort(fragment.getAvailableActivity(), "网络异常");
    }

    @Override
    public void onClicked(String gameCode) {
    }

    @Override
    public void onGameValueGot(String gameCode, GameValueResult gameValueResult) {
        // The fragment's view must exist: Fragment.getView returns null before the view is created
        // or after it is destroyed, and this line would then throw.
        FrameLayout loadingView = fragment.getView().findViewById(R.id.loading_view);
        loadingView.setVisibility(View.GONE);
        fragment.mGameValueResult = gameValueResult;
        // The new result is assigned before initScratchView is called.
        fragment.initScratchView();
    }

    @Override
    public void onLoadFailed(String gameCode) {
    }

    @Override
    public void onShown(String gameCode) {
        ToastUtil.showShort(fragment.getAvailableActivity(), "网络异常");
        fragment.initScratchView();
    }

    @Override
    public void onGameValueLoaded(String gameCode, GameValueResult gameValueResult) {
        // 更新下次刮卡的结果
        fragment.mNextGameValueResult = gameValueResult;

        // Runs before the stat lookup below, so the animation still starts even if that lookup
        // throws.
        fragment.startCoinFly();

        // Follows result, data, extensions, lucky scratch, award and hit in order; any missing
        // link yields a null hit.
        GameValueResult result = fragment.mGameValueResult;
        GameValueResult.GameValueData data = result != null ? result.getData() : null;
        GameValueResult.ExtensionData extensions = data != null ? data.getExtensions() : null;
        LuckyScratchData luckyScratch = extensions != null ? extensions.getGameLuckyScratch() : null;
        LuckyScratchData.LuckyScratchAward award = luckyScratch != null ? luckyScratch.getAward() : null;
        Integer currentLuckyScratchAward = award != null ? award.getHit() : null;
        // Only a hit of exactly 1 counts as a big prize. A null hit, or any other value, records
        // small-prize event 30041.
        if (currentLuckyScratchAward == null || currentLuckyScratchAward != 1) {
            GameValueResult levelResult = fragment.mGameValueResult;
            GameValueResult.GameValueData levelData = levelResult != null ? levelResult.getData() : null;
            Integer level = levelData != null ? levelData.getCurrentLevel() : null;
            // The level must be present. A missing result, data or level throws here, after the
            // next result has been stored and the coin animation started.
            if (level == null) {
                throw new NullPointerException();
            }
            // The stat records the current result's level plus one: a level of 4 is recorded as
            // event_info "5".
            int currentLevel = level + 1;
            OperationStatUtil.get()
                    .record("刮卡中小奖", "30041", new StatObject("event_info", String.valueOf(currentLevel)));
        } else {
            // Same level lookup, recorded under big-prize event 30040.
            GameValueResult levelResult = fragment.mGameValueResult;
            GameValueResult.GameValueData levelData = levelResult != null ? levelResult.getData() : null;
            Integer level = levelData != null ? levelData.getCurrentLevel() : null;
            if (level == null) {
                throw new NullPointerException();
            }
            int currentLevel = level + 1;
            OperationStatUtil.get()
                    .record("刮卡中大奖", "30040", new StatObject("event_info", String.valueOf(currentLevel)));
        }
    }
}
