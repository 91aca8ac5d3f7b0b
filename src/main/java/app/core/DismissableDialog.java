/*
 * Full-screen reward dialog. It shows the money value of the gold to be awarded, a progress bar
 * toward the next whole yuan, an optional double-reward row and an optional native ad with a
 * random Lottie animation. Callers fill it through Builder, whose setters write straight into the
 * dialog's fields. build() then binds the click listeners and applies the state once, so every
 * field must be set before build(). show() and dismiss() record statistics events. show() also
 * plays the coin sound, while dismiss() notifies GoldRewardListener and destroys the ad callback.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.data.Task;
import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;
import com.lanvelia.stat.StatUtil;
import com.lanvelia.utils.GoldUtil;
import com.lanvelia.view.ImagePressView;
import com.renrazo.ad.stragegy.AdInfo;

import java.util.ArrayList;
import java.util.Random;
import kotlin.jvm.internal.Intrinsics;

/**
 * 翻倍激励对话框
 */
public final class DismissableDialog extends Dialog {
	public final String tag = DismissableDialog.class.getSimpleName();

	public GoldRewardListener listener;

	public int rewardGold; // 将要奖励的金币
	public boolean doubleRewardEnabled; // 是否显示翻倍
	public int currentGold; // 进度条里的当前金币

	// 任务
	public Task task;
	public String extra;

	// 对话框视图
	public View dialogView;

	// 广告
	public boolean showNativeAd; // 是否显示广告
	/**
	 * After bindAdView this holds only the ad's native_ad_out_action child, not the whole ad view
	 * passed in.
	 */
	public View adView; // 广告视图
	/**
	 * Its dialogStyle picks the Lottie animation. loadNativeAd also needs it, together with
	 * adPosition, before it requests anything.
	 */
	public AdInfo adInfo;
	public String adPosition;
	/**
	 * Only set through setAdCallback; dismiss() destroys it when present.
	 */
	public AdRequestInfo adCallback;

	/**
	 * Computed once in the constructor so that updateGoldProgress can turn a 0–100 progress value
	 * into a pixel offset.
	 */
	public int progressWidth; // 进度条宽度

	// 对话框提示音
	public boolean playSound = true; // 对话框打开时是否播放提示音
	public final Activity activity;

	/**
	 * Back presses and outside touches are both disabled, so the dialog closes only through an
	 * explicit dismiss().
	 */
	public DismissableDialog(Activity activity) {
		super(activity, R.style.money_sdk_no_dim_dialog);
		this.activity = activity;
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		LayoutInflater inflater = LayoutInflater.from(this.activity);
		dialogView = inflater.inflate(R.layout.sdk_dialog_gold_reward, null, false);
		setContentView(dialogView);
		// 164dp converted to pixels for this activity's display density.
		progressWidth = AppInfoUtil.dipToPx(this.activity, 164.0F);
		final Window window = getWindow();
		if (window != null) {
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}

		// 设置弹框出现方式
		window.setWindowAnimations(R.style.dialogWindowAnimScale);
	}

	/**
	 * Called from show(). playSound starts true and is not changed anywhere in this class.
	 */
	public final void playSoundIfEnabled() {
		if (playSound) {
			playCoinSound();
		}
	}

	/**
	 * Reads the fields as they are at this moment. Setters called afterwards do not refresh the
	 * views.
	 */
	public final void applyState() {
		showRewardAmount(rewardGold);
		updateGoldProgress(doubleRewardEnabled);

		loadNativeAdIfNeeded();
	}

	public final void loadNativeAdIfNeeded() {
		if (showNativeAd) {
			loadNativeAd();
		}
	}

	/**
	 * If adPosition or adInfo is missing, no ad is requested even when showNativeAd is true. The
	 * result is delivered to AdListener3, which is given this dialog.
	 */
	public final void loadNativeAd() {
		if (adPosition != null && adInfo != null) {
			AdConfig5 adConfig = AdLoader3.INSTANCE.buildConfig(R.layout.ad_idiom_native_answer_result, null, null, false);
			AdLoader3.INSTANCE.loadWithConfig(activity, adPosition, new AdListener3(this), adConfig);
		}
	}

	/**
	 * Listeners are bound before state is applied. Both steps look views up in the content set by
	 * the constructor, so this can run before show().
	 */
	public final DismissableDialog buildDialog() {
		bindClickListeners();

		applyState();
		return this;
	}


	public final void bindClickListeners() {
		TextView doubleRewardTv = findViewById(R.id.double_reward);
		if (doubleRewardTv != null) {
			doubleRewardTv.setOnClickListener(new DoubleCoinClickListener2(this));
		}
		// The view is cast to ImagePressView, so a continue_btn of any other type throws
		// ClassCastException.
		ImageView continueBtn = (ImagePressView) findViewById(R.id.continue_btn);
		if (continueBtn != null) {
			continueBtn.setOnClickListener(new DismissClickListener8(this));
		}
	}

	public final void setCurrentGoldValue(int currentGold) {
		this.currentGold = currentGold;
	}

	/**
	 * Wraps exactly one dialog, created in the constructor. Each setter writes into it, and
	 * build() returns that same instance. Calling build() again re-binds the listeners and
	 * re-applies the state on the same dialog.
	 */
	public static final class Builder {
		public DismissableDialog dialog;

		public Builder(Activity activity) {
			// A null activity fails here with an exception that names the parameter; setListener
			// and setTask check their arguments the same way.
			Intrinsics.checkNotNullParameter(activity, "activity");
			dialog = new DismissableDialog(activity);
		}

		public final DismissableDialog build() {
			DismissableDialog dialog = this.dialog;
			DismissableDialog.build(dialog);
			return dialog;
		}

		public final Builder setExtra(String extra) {
			DismissableDialog.setExtra(this.dialog, extra);
			return this;
		}

		public final Builder setListener(GoldRewardListener onNormalGoldRewardDialogListener) {
			Intrinsics.checkNotNullParameter(onNormalGoldRewardDialogListener, "onNormalGoldRewardDialogListener");
			DismissableDialog.setListener(this.dialog, onNormalGoldRewardDialogListener);
			return this;
		}

		public final Builder setRewardGold(int gold) {
			DismissableDialog.setRewardGold(this.dialog, gold);
			return this;
		}

		public final Builder setTask(Task task) {
			Intrinsics.checkNotNullParameter(task, "task");
			DismissableDialog.setTask(this.dialog, task);
			return this;
		}

		public final Builder setDoubleRewardEnabled(boolean doubleRewardEnabled) {
			DismissableDialog.setDoubleRewardEnabled(this.dialog, doubleRewardEnabled);
			return this;
		}

		public final Builder setCurrentGold(int gold) {
			DismissableDialog.setCurrentGold(this.dialog, gold);
			return this;
		}

		public final Builder setAdPosition(String positionId) {
			DismissableDialog.setAdPosition(this.dialog, positionId);
			return this;
		}

		public final Builder setShowNativeAd(boolean showNativeAd) {
			DismissableDialog.setShowNativeAdFlag(this.dialog, showNativeAd);
			return this;
		}

		public final Builder setAdInfo(AdInfo adInfo) {
			DismissableDialog.setAdInfo(this.dialog, adInfo);
			return this;
		}
	}

	/**
	 * Owner callback; dismiss() calls onDialogDismiss after the window has closed.
	 */
	public interface GoldRewardListener {
		void onDialogShow(DismissableDialog dialog);

		void onDialogDismiss();
	}

	/**
	 * Each call creates its own MediaPlayer, and the completion listener releases it. Playback
	 * volume falls as the music stream volume rises. Example: current 5 and max 15 give percent
	 * 5/16 = 0.3125 and volume 0.6875. A muted stream plays at 1.0.
	 */
	public final void playCoinSound() {
		MediaPlayer mp = MediaPlayer.create(getContext(), R.raw.money_sdk_coin_down);
		// "audio" is the AUDIO_SERVICE name. The instanceof check turns any other result into
		// null, which leaves the volume at 1.
		Object systemService = getContext().getSystemService("audio");
		AudioManager audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;

		float volume = 1;
		if (audioManager != null) {
			int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Dividing by max + 1 keeps the divisor above zero and the volume above zero even at
			// full stream volume: 15/16 leaves 0.0625.
			float percent = (float) currentVolume / (maxVolume + 1);
			volume = 1 - percent;
		}
		mp.setVolume(volume, volume);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer player) {
				player.release();
			}
		});
		mp.start();
	}


	@Override
	public void show() {
		super.show();
		// Logs the show event with the task name, or with a null name when no task is set.
		OperationStatUtil.get().record("task_coinget_dialog", "30018", new StatObject("event_info", task != null ? task.getName() : null));
		// Sign-in and wxAppJump tasks also record an event of their own. Other codes and a null
		// task record nothing more.
		if (Intrinsics.areEqual(task != null ? task.getCode() : null, "signin")) {
			StatUtil.get().record("sign_dialog_show");
		} else if (Intrinsics.areEqual(task != null ? task.getCode() : null, "wxAppJump")) {
			StatUtil.get().record("task_fourstep_coingetshow");
		}
		playSoundIfEnabled();
	}


	/**
	 * The flag only toggles the double-reward row. The rest converts currentGold to money and
	 * draws progress toward the next whole unit. Example: if getMoneyByGold gives "2.5", the label
	 * reads 2.5元 and the target 3元. Progress is (int)(2.5/3*100) = 83, and with progressWidth 492
	 * the label moves 408px right.
	 */
	public final void updateGoldProgress(boolean useStrictMode) {

		RelativeLayout doubleLayout = findViewById(R.id.double_reward_layout);
		if (useStrictMode) {
			if (doubleLayout != null) {
				doubleLayout.setVisibility(View.VISIBLE);
			}
		} else {
			if (doubleLayout != null) {
				doubleLayout.setVisibility(View.GONE);
			}
		}
		// GoldUtil returns the money value as a string, and parseFloat throws if it is not
		// numeric.
		float currentMoney = Float.parseFloat(GoldUtil.INSTANCE.getMoneyByGold(currentGold));
		TextView currentGoldTv = (AppCompatTextView) findViewById(R.id.currentGoldNumTv);
		Intrinsics.checkExpressionValueIsNotNull(currentGoldTv, "currentGoldNumTv");
		currentGoldTv.setText(currentMoney + "元");
		// The target is one above the integer part, so a whole value such as 3.0 gives target 4
		// and progress 75. The bar never reaches 100.
		int nextMoney = 1 + ((int) currentMoney);
		TextView nextMoneyTv = (AppCompatTextView) findViewById(R.id.goldMoneyTv);
		Intrinsics.checkExpressionValueIsNotNull(nextMoneyTv, "goldMoneyTv");
		nextMoneyTv.setText(String.valueOf(nextMoney) + "元");
		int progress = (int) ((currentMoney / ((float) nextMoney)) * ((float) 100));
		ProgressBar goldProgressBar = findViewById(R.id.goldProgressbar);
		Intrinsics.checkExpressionValueIsNotNull(goldProgressBar, "goldProgressbar");
		goldProgressBar.setProgress(progress);
		// New params pin the current-gold label to the parent's top-left, so its left margin
		// slides it along the bar in step with progress. They replace whatever params the layout
		// gave the label.
		ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
		layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
		layoutParams.leftMargin = (progressWidth * progress) / 100;
		TextView currentGoldTv2 = (AppCompatTextView) findViewById(R.id.currentGoldNumTv);
		Intrinsics.checkExpressionValueIsNotNull(currentGoldTv2, "currentGoldNumTv");
		currentGoldTv2.setLayoutParams(layoutParams);
	}


	@Override
	public void dismiss() {
		// The listener hears of the dismissal after the window closes. The ad callback is then
		// destroyed and the close event is recorded with the task name.
		super.dismiss();
		if (listener != null) {
			listener.onDialogDismiss();
		}
		if (adCallback != null) {
			adCallback.destroy();
		}
		OperationStatUtil.get().record("task_coinget_dialogclose", "30020", new StatObject("event_info", task != null ? task.getName() : null));
	}


	/**
	 * reward is in gold, but the label shows its money value from GoldUtil, not the raw gold
	 * count.
	 */
	public final void showRewardAmount(int reward) {
		TextView coin = findViewById(R.id.reward_amount);
		if (coin != null) {
			coin.setText(GoldUtil.INSTANCE.getMoneyByGold(reward));
		}
	}


	/**
	 * Splits adInfo.dialogStyle on commas and keeps the distinct entries that adInfo.isDigitsOnly
	 * accepts. It returns one of them at random, or 0 when adInfo is null or nothing qualifies.
	 * Example: if "2" and "3" are accepted, "2,2,3" becomes ["2","3"] and each is returned with
	 * equal odds.
	 */
	public final int pickRandomAnimIndex() {
	if (adInfo != null) {
		String dialogStyle = String.valueOf(adInfo.dialogStyle);
		ArrayList<String> arrayList = new ArrayList<>();
		if (!TextUtils.isEmpty(dialogStyle)) {
			Intrinsics.checkExpressionValueIsNotNull(dialogStyle, "dialogStyle");
			Iterable<String> split = StringSearch.split(dialogStyle, new String[]{","}, false, 0, 6, null);
			for (String str : split) {
				if (adInfo.isDigitsOnly(str) && !arrayList.contains(str)) {
					arrayList.add(str);
				}
			}
		}
		// 选取动画
		if (!arrayList.isEmpty()) {
			Object obj = arrayList.get(mRandom.nextInt(arrayList.size()));
			Intrinsics.checkExpressionValueIsNotNull(obj, "arr[mRandom.nextInt(arr.size)]");
			return Integer.parseInt((String) obj);
		}
	}
		return 0;
	}


	/**
	 * Clears and shows the ad container, then adds the given ad view last. Before that, the ad's
	 * action view is shown or hidden according to PercentageGate, and the Lottie layer is placed
	 * in the ad's lottieLayout.
	 */
	public final void bindAdView(View adView) {
		boolean isBtnInFront = PercentageGate.INSTANCE.isHit();
		FrameLayout ad_container = findViewById(R.id.ad_container);
		ad_container.removeAllViews();
		FrameLayout ad_container3 = findViewById(R.id.ad_container);
		if (ad_container3 != null) {
			ad_container3.setVisibility(View.VISIBLE);
		}
		this.adView = adView.findViewById(R.id.native_ad_out_action);
		if (isBtnInFront) {
			View view = this.adView;
			if (view != null) {
				view.setVisibility(View.VISIBLE);
			}
		} else {
			View view2 = this.adView;
			if (view2 != null) {
				// INVISIBLE keeps the button's space, so the ad layout does not shift when it is
				// hidden.
				view2.setVisibility(View.INVISIBLE);
			}
		}
		FrameLayout lottieLayout = adView.findViewById(R.id.lottieLayout);
		if (lottieLayout != null) {
			addLottieAnimation(lottieLayout);
		}
		FrameLayout ad_container2 = findViewById(R.id.ad_container);
		ad_container2.addView(adView);
	}

	/**
	 * The height follows a 920:698 ratio to the dialog view's width. A 1080px-wide dialog gives
	 * 1080*698/920 = 819px. If the view has not been laid out yet, its width is 0 and so is the
	 * height.
	 */
	public final void addLottieAnimation(ViewGroup layout) {
		if (layout != null) {
			LottieAnimationView mAnimationView = new LottieAnimationView(getContext());

			int width = dialogView.getWidth();
			int height = (width * 698) / 920;
			ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, height);
			mAnimationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			int idx = pickRandomAnimIndex();
			// idx is 1-based. For 0 or a number past the arrays the view is still added, with no
			// animation loaded.
			if (idx > 0 && idx <= animFiles.length) {
				int index = idx - 1;
				mAnimationView.setImageAssetsFolder(animFolders[index]);
				mAnimationView.setAnimation(animFiles[index]);
				// -1 makes the animation loop indefinitely.
				mAnimationView.setRepeatCount(-1);
				mAnimationView.playAnimation();
			}
			layout.addView(mAnimationView, layoutParams);
		}
	}

	/**
	 * Parallel to animFiles: folder i holds the image assets for file i, so both arrays must keep
	 * the same length and order. addLottieAnimation bounds-checks only animFiles.
	 */
	public final String[] animFolders = new String[]{"dialog_ad_anim_01", "dialog_ad_anim_02", "dialog_ad_anim_03"};

	public final String[] animFiles = new String[]{"dialog_ad_anim_01.json", "dialog_ad_anim_02.json", "dialog_ad_anim_03.json"};

	public final Random mRandom = new Random();

	/**
	 * Static entry point used by Builder.build(). It does the same as buildDialog() and returns
	 * the same dialog.
	 */
	public static final DismissableDialog build(DismissableDialog dialog) {
		dialog.buildDialog();
		return dialog;
	}

	/**
	 * These static accessors read and write the dialog's fields from other classes. setAdView does
	 * more than store: it runs the full bindAdView.
	 */
	public static final void setAdView(DismissableDialog j, View v) {
		j.bindAdView(v);
	}

	public static final void setTask(DismissableDialog j, Task t) {
		j.task = t;
	}

	public static final void setCurrentGold(DismissableDialog j, int g) {
		j.currentGold = g;
	}

	public static final void setDoubleRewardEnabled(DismissableDialog j, boolean b) {
		j.doubleRewardEnabled = b;
	}

	public static final void setShowNativeAdFlag(DismissableDialog j, boolean b) {
		j.showNativeAd = b;
	}

	public static final void setRewardGold(DismissableDialog j, int g) {
		j.rewardGold = g;
	}

	public static final void setAdCallback(DismissableDialog j, AdRequestInfo n) {
		j.adCallback = n;
	}

	public static final void setListener(DismissableDialog j, GoldRewardListener g) {
		j.listener = g;
	}

	public static final void setAdInfo(DismissableDialog j, AdInfo i) {
		j.adInfo = i;
	}

	public static final void setAdPosition(DismissableDialog j, String p) {
		j.adPosition = p;
	}

	public static final GoldRewardListener getListener(DismissableDialog j) {
		return j.listener;
	}

	public static final Task getTask(DismissableDialog j) {
		return j.task;
	}

	public static final AdRequestInfo getAdCallback(DismissableDialog j) {
		return j.adCallback;
	}

	public static final View getAdView(DismissableDialog j) {
		return j.adView;
	}

	public static final void setExtra(DismissableDialog j, String s) {
		j.extra = s;
	}
}
