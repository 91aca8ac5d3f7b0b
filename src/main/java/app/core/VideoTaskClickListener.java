/*
 * Click handler for the video task. It records a money_video_click stat and finds the "videoads"
 * task through the fragment's task helper. If the task is found, it asks the fragment to show a
 * rewarded video ad for it.
 */
package app.core;

import android.view.View;

import com.lanvelia.data.Task;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.main.PersonalFragment;
import com.lanvelia.stat.StatUtil;
import com.renrazo.ad.stragegy.AdInfo;

import java.util.Map;

public final class VideoTaskClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        StatUtil.get().record("money_video_click");
        EliudLog.d(this.fragment.getTAG(), "点击看视频任务");
        TaskPresenter2 mTaskHelper = this.fragment.mTaskHelper;
		Task task = mTaskHelper != null ? mTaskHelper.findTask("videoads") : null;
		// A missing helper or task only logs a warning.
		if (task == null) {
            EliudLog.w(this.fragment.getTAG(), "任务为空");
		} else {
            PersonalFragment fragment = this.fragment;
            Map<Integer, AdInfo> adInfoMap = StrategyHelper.INSTANCE_HOLDER.getInstance().getAdInfoMap();
			String adId = null;
			// The ad id comes from entry 311 of the strategy ad-info map; a missing map, entry or
			// id falls back to an empty string.
			AdInfo adInfo = adInfoMap != null ? adInfoMap.get(311) : null;
			if (adInfo != null) {
				adId = adInfo.i;
			}
			if (adId == null) {
				adId = "";
			}

			fragment.showRewardVideoAd(adId, task);
		}
	}

	public final PersonalFragment fragment;

	public VideoTaskClickListener(PersonalFragment fragment) {
		this.fragment = fragment;
	}
}
