/*
 * Shows a reward dialog: the awarded amount, a progress bar toward the next whole yuan, an
 * optional double-reward row and an optional native ad with a Lottie animation. It is configured
 * through InviteGoldRewardDialogBuilder, whose setters write the dialog's fields through static
 * helpers; build() then runs init(), which wires the click listeners and calls refreshViews() to
 * draw from those fields and start the ad load. Values set after build() are not redrawn unless
 * refreshViews or the update methods run again. show() plays a coin sound, and dismiss() notifies
 * the listener and destroys the ad controller.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.constraint.ConstraintLayout;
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
import com.lanvelia.utils.GoldUtil;
import com.lanvelia.view.ImagePressView;
import com.renrazo.ad.stragegy.AdInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import kotlin.jvm.internal.Intrinsics;

public final class InviteGoldRewardDialog extends Dialog {

    public final Activity activity;
    public final String simpleName = InviteGoldRewardDialog.class.getSimpleName();
    public AdInfo adInfo;
    /**
     * Amount shown in reward_amount after GoldUtil converts it to money text; read by
     * refreshViews.
     */
    public int rewardGold;
    /**
     * Balance that updateDoubleReward uses for the progress bar; updateGold only stores it and
     * does not redraw.
     */
    public int currentGold;
    public boolean adEnabled;
    public boolean doubleRewardVisible;
    /**
     * Set true in the constructor; playSoundIfEnabled checks it on every show().
     */
    public boolean soundEnabled;
    public String adUnitId;
    public AdRequestInfo adController;
    public String userId;
    public final Random random = new Random();
    public Task task;

    public InviteGoldRewardListener listener;
    /**
     * Pixel width of a 164dp progress bar, used to slide the balance label along the bar.
     */
    public int progressBarWidth;
    public View rootView;
    public View adView;

    /**
     * The two arrays are parallel: entry i of animFolders holds the images for entry i of
     * animFiles, and addLottieAnimation picks one index from pickRandomReward.
     */
    public final String[] animFolders = {"dialog_ad_anim_01", "dialog_ad_anim_02", "dialog_ad_anim_03"};
    public final String[] animFiles = {"dialog_ad_anim_01.json", "dialog_ad_anim_02.json", "dialog_ad_anim_03.json"};

    /**
     * The layout is inflated and set as content here, so findViewById works in init() before
     * show(). Back presses and outside taps do not close the dialog; only dismiss() does.
     */
    public InviteGoldRewardDialog(Activity activity) {
        super(activity, R.style.money_sdk_no_dim_dialog);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        soundEnabled = true;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        rootView = LayoutInflater.from(this.activity).inflate(R.layout.dialog_invite_gold_reward, null, false);
        setContentView(rootView);
        progressBarWidth = AppInfoUtil.dipToPx(this.activity, 164.0F);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        window.setWindowAnimations(R.style.dialogWindowAnimScale);
    }

    /**
     * Static helpers give the builder access to the dialog's fields and methods; initDialog runs
     * init() and returns the same dialog.
     */
    public static final InviteGoldRewardDialog initDialog(InviteGoldRewardDialog dialog) {
        dialog.init();
        return dialog;
    }

    public static final AdRequestInfo getAdController(InviteGoldRewardDialog dialog) {
        return dialog.adController;
    }

    public static final InviteGoldRewardListener getListener(InviteGoldRewardDialog dialog) {
        return dialog.listener;
    }

    public static final Task getTask(InviteGoldRewardDialog dialog) {
        return dialog.task;
    }

    public static final View getAdView(InviteGoldRewardDialog dialog) {
        return dialog.adView;
    }

    public static final void setAdController(InviteGoldRewardDialog dialog, AdRequestInfo adController) {
        dialog.adController = adController;
    }

    public static final void setUserId(InviteGoldRewardDialog dialog, String userId) {
        dialog.userId = userId;
    }

    public static final void setAdUnitId(InviteGoldRewardDialog dialog, String adUnitId) {
        dialog.adUnitId = adUnitId;
    }

    public static final void setRewardGold(InviteGoldRewardDialog dialog, int rewardGold) {
        dialog.rewardGold = rewardGold;
    }

    public static final void setAdInfo(InviteGoldRewardDialog dialog, AdInfo adInfo) {
        dialog.adInfo = adInfo;
    }

    public static final void setDoubleRewardVisible(InviteGoldRewardDialog dialog, boolean doubleRewardVisible) {
        dialog.doubleRewardVisible = doubleRewardVisible;
    }

    public static final void setCurrentGold(InviteGoldRewardDialog dialog, int currentGold) {
        dialog.currentGold = currentGold;
    }

    public static final void setAdEnabled(InviteGoldRewardDialog dialog, boolean adEnabled) {
        dialog.adEnabled = adEnabled;
    }

    public static final void setListener(InviteGoldRewardDialog dialog, InviteGoldRewardListener listener) {
        dialog.listener = listener;
    }

    public static final void attachAdView(InviteGoldRewardDialog dialog, View view) {
        dialog.attachAdView(view);
    }

    /**
     * Must run after the fields are set, because refreshViews reads rewardGold,
     * doubleRewardVisible, currentGold and adEnabled.
     */
    public final InviteGoldRewardDialog init() {
        bindClickListeners();
        refreshViews();
        return this;
    }

    @Override
    public void dismiss() {
        // The window closes first, then the listener gets onDismiss, then the ad controller is
        // destroyed; a null listener or controller is skipped.
        super.dismiss();
        if (listener != null) {
            InviteGoldRewardListener onInviteFriendRewardDialogListener = listener;
            if (onInviteFriendRewardDialogListener != null) {
                onInviteFriendRewardDialogListener.onDismiss();
            }
        }
        if (adController != null) {
            AdRequestInfo adController = this.adController;
            if (adController != null) {
                adController.destroy();
            }
        }
    }

    /**
     * Views missing from the layout are skipped. The continue button closes through dismiss(), so
     * the listener call and the ad cleanup both run.
     */
    public final void bindClickListeners() {
        final TextView doubleRewardTV = findViewById(R.id.double_reward);
        if (doubleRewardTV != null) {
            doubleRewardTV.setOnClickListener(new TaskDoubleClickListener(this));
        }
        final ImagePressView continueBtn = findViewById(R.id.continue_btn);
        if (continueBtn != null) {
            continueBtn.setOnClickListener(v -> dismiss());
        }
    }

    /**
     * Does nothing while the ad unit id or the ad info is missing. Otherwise asks AdLoader3 to
     * load into the answer-result native layout, and InterstitialAdListener receives the
     * callbacks.
     */
    public final void loadAnswerAd() {
        if (adUnitId == null || adInfo == null) {
            return;
        }
        AdConfig5 config5 = AdLoader3.createConfig$default(AdLoader3.INSTANCE, R.layout.ad_idiom_native_answer_result, null, null, false, 14, null);
        AdLoader3 adLoader3 = AdLoader3.INSTANCE;
        Activity activity = this.activity;
        String adUnitId = this.adUnitId;
        if (adUnitId != null) {
            adLoader3.loadAd(activity, adUnitId, new InterstitialAdListener(this), config5);
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final void showRewardAmount(int gold) {
        TextView reward = findViewById(R.id.reward_amount);
        if (reward != null) {
            reward.setText(GoldUtil.INSTANCE.getMoneyByGold(gold));
        }
    }

    @Override
    public void show() {
        super.show();
        playSoundIfEnabled();
    }

    public final void playSoundIfEnabled() {
        if (soundEnabled) {
            playCoinSound();
        }
    }

    public final void playCoinSound() {
        MediaPlayer player = MediaPlayer.create(this.getContext(), R.raw.money_sdk_coin_down);
        Object systemService = this.getContext().getSystemService(Context.AUDIO_SERVICE);
        AudioManager audioManager = (AudioManager) (!(systemService instanceof AudioManager) ? null : systemService);
        // With no AudioManager both values are 0 and the volume works out to 1 - 0/1 = 1; a
        // current level of 5 out of a maximum of 15 gives 1 - 5/16 = 0.6875.
        int currVolume = audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;
        int maxVolume = audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 0;
        // Louder system volume gives a quieter coin sound
        float volume = 1 - (float) currVolume / (maxVolume + 1);
        player.setVolume(volume, volume);
        // The player releases itself when playback ends, so no reference to it is kept.
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    /**
     * Splits info.dialogStyle on commas, keeps each part that info.isDigitsOnly accepts once, and
     * returns one of them at random; with no ad info or no kept part it returns 0. For "1,3,3", if
     * both values are accepted, the list is ["1","3"] and the result is 1 or 3.
     */
    public final int pickRandomReward() {
        AdInfo info = adInfo;
        int reward = 0;
        if (info != null) {
            String dialogStyle = String.valueOf(info.dialogStyle);
            ArrayList<String> arr = new ArrayList<>();
            if (!TextUtils.isEmpty(dialogStyle)) {
                Intrinsics.checkExpressionValueIsNotNull(dialogStyle, "dialogStyle");
                for (String part : (List<String>) StringSearch.split$default(dialogStyle, new String[]{","}, false, 0, 6, null)) {
                    if (info.isDigitsOnly(part) && !arr.contains(part)) {
                        arr.add(part);
                    }
                }
            }
            if (!arr.isEmpty()) {
                Object str = arr.get(random.nextInt(arr.size()));
                Intrinsics.checkExpressionValueIsNotNull(str, "arr[mRandom.nextInt(arr.size)]");
                reward = Integer.parseInt((String) str);
            }
        }

        return reward;
    }

    /**
     * Redraws the reward amount, the double-reward row and the progress from the current fields,
     * then starts an ad load if ads are enabled; each call repeats that load.
     */
    public final void refreshViews() {
        showRewardAmount(rewardGold);
        updateDoubleReward(doubleRewardVisible);
        loadAdIfEnabled();
    }

    public final void loadAdIfEnabled() {
        if (adEnabled) {
            loadAnswerAd();
        }
    }

    public static interface InviteGoldRewardListener {
        void onShow(InviteGoldRewardDialog dialog);

        void onDismiss();
    }

    /**
     * Only stores the balance; the bar changes on the next updateDoubleReward call.
     */
    public final void updateGold(int currentGold) {
        this.currentGold = currentGold;
    }

    /**
     * Besides showing or hiding the double-reward row (GONE also frees its space), draws the
     * balance and the progress toward the next whole yuan. A balance of 2.5 yuan gives a target of
     * 3, progress (int)(2.5 / 3 * 100) = 83, and a label shifted by 83% of progressBarWidth.
     */
    public final void updateDoubleReward(boolean show) {
        if (show) {
            final RelativeLayout doubleRewardLayout = findViewById(R.id.double_reward_layout);
            if (doubleRewardLayout != null) {
                doubleRewardLayout.setVisibility(View.VISIBLE);
            }
        } else {
            final RelativeLayout doubleRewardLayout = findViewById(R.id.double_reward_layout);
            if (doubleRewardLayout != null) {
                doubleRewardLayout.setVisibility(View.GONE);
            }
        }

        // Float.parseFloat throws NumberFormatException if GoldUtil's text is not a plain number.
        float currentMoney = Float.parseFloat(GoldUtil.INSTANCE.getMoneyByGold(currentGold));
        final TextView currentGoldNumTv = findViewById(R.id.currentGoldNumTv);
        Intrinsics.checkExpressionValueIsNotNull(currentGoldNumTv, "currentGoldNumTv");
        currentGoldNumTv.setText(currentMoney + "元");
        // Truncating and then adding 1 means a whole balance such as 2.0 targets 3, not 2, so for
        // a non-negative balance the progress stays below 100.
        int nextMoneyStage = (int) currentMoney + 1;
        final TextView goldMoneyTv = findViewById(R.id.goldMoneyTv);
        Intrinsics.checkExpressionValueIsNotNull(goldMoneyTv, "goldMoneyTv");
        goldMoneyTv.setText(String.valueOf(nextMoneyStage) + "元");
        int progress = (int) (currentMoney / nextMoneyStage * 100);
        final ProgressBar goldProgressbar = findViewById(R.id.goldProgressbar);
        Intrinsics.checkExpressionValueIsNotNull(goldProgressbar, "goldProgressbar");
        goldProgressbar.setProgress(progress);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and 0 for topToTop and leftToLeft is
        // ConstraintLayout's parent id, so the label sits at the parent's top-left and the margin
        // then moves it.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, -2);
        layoutParams.topToTop = 0;
        layoutParams.leftToLeft = 0;
        layoutParams.leftMargin = progressBarWidth * progress / 100;
        final TextView currentGoldNumTv2 = findViewById(R.id.currentGoldNumTv);
        Intrinsics.checkExpressionValueIsNotNull(currentGoldNumTv2, "currentGoldNumTv");
        currentGoldNumTv2.setLayoutParams(layoutParams);
    }

    /**
     * PercentageGate.isHit decides whether the ad's native_ad_out_action view is visible or
     * INVISIBLE, which hides it but keeps its space. Earlier ad views are removed first, so
     * repeated calls leave only the newest ad.
     */
    public final void attachAdView(View view) {
        boolean needShowUnderneath = PercentageGate.INSTANCE.isHit();
        ((FrameLayout) findViewById(R.id.ad_container)).removeAllViews();
        FrameLayout frameLayout = findViewById(R.id.ad_container);
        if (frameLayout != null) {
            frameLayout.setVisibility(View.VISIBLE);
        }
        adView = view.findViewById(R.id.native_ad_out_action);
        if (needShowUnderneath) {
            View view2 = adView;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
        } else {
            View view3 = adView;
            if (view3 != null) {
                view3.setVisibility(View.INVISIBLE);
            }
        }
        // An ad view with a lottieLayout gets an animation added; one without it is added
        // unchanged.
        FrameLayout lottieLayout = view.findViewById(R.id.lottieLayout);
        if (lottieLayout != null) {
            addLottieAnimation(lottieLayout);
        }
        ((FrameLayout) findViewById(R.id.ad_container)).addView(view);
    }

    /**
     * Sizes the animation from the dialog root's width at a 920:698 ratio, so a root 1080 px wide
     * gives 698 * 1080 / 920 = 819 px of height after integer division. Before the root is laid
     * out its width is 0, and so is the height.
     */
    public final void addLottieAnimation(ViewGroup viewGroup) {
        if (viewGroup != null) {
            LottieAnimationView animationView = new LottieAnimationView(getContext());
            if (rootView != null) {
                int i = 698 * rootView.getWidth() / 920;
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, i);
                animationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A picked value of 1 selects index 0, so 2 plays "dialog_ad_anim_02". With 0 or
                // a number past the arrays nothing is loaded, but an empty view is still added.
                int picked = pickRandomReward();
                if (picked > 0 && picked <= animFiles.length) {
                    int index = picked - 1;
                    animationView.setImageAssetsFolder(animFolders[index]);
                    animationView.setAnimation(animFiles[index]);
                    // -1 makes the animation loop without end.
                    animationView.setRepeatCount(-1);
                    animationView.playAnimation();
                }
                viewGroup.addView(animationView, layoutParams);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    /**
     * Creates one dialog up front, and every setter writes into it. build() initializes that same
     * instance and returns it, so a second build() runs init() again on the same dialog.
     */
    public static final class InviteGoldRewardDialogBuilder {
        public InviteGoldRewardDialog dialog;

        public InviteGoldRewardDialogBuilder(Activity activity) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            dialog = new InviteGoldRewardDialog(activity);
        }

        public final InviteGoldRewardDialogBuilder setUserId(String userId) {
            InviteGoldRewardDialog.setUserId(dialog, userId);
            return this;
        }

        /**
         * A null listener is rejected by the Kotlin null check.
         */
        public final InviteGoldRewardDialogBuilder setListener(InviteGoldRewardListener onInviteFriendGoldRewardDialogListener) {
            Intrinsics.checkParameterIsNotNull(onInviteFriendGoldRewardDialogListener, "onInviteFriendGoldRewardDialogListener");
            InviteGoldRewardDialog.setListener(dialog, onInviteFriendGoldRewardDialogListener);
            return this;
        }

        public final InviteGoldRewardDialogBuilder setRewardGold(int gold) {
            InviteGoldRewardDialog.setRewardGold(dialog, gold);
            return this;
        }

        public final InviteGoldRewardDialogBuilder setCurrentGold(int gold) {
            InviteGoldRewardDialog.setCurrentGold(dialog, gold);
            return this;
        }

        public final InviteGoldRewardDialogBuilder setDoubleRewardVisible(boolean show) {
            InviteGoldRewardDialog.setDoubleRewardVisible(dialog, show);
            return this;
        }

        public final InviteGoldRewardDialogBuilder setAdUnitId(String unitId) {
            InviteGoldRewardDialog.setAdUnitId(dialog, unitId);
            return this;
        }

        public final InviteGoldRewardDialogBuilder setAdEnabled(boolean enabled) {
            InviteGoldRewardDialog.setAdEnabled(dialog, enabled);
            return this;
        }

        public final InviteGoldRewardDialogBuilder setAdInfo(AdInfo adInfo) {
            InviteGoldRewardDialog.setAdInfo(dialog, adInfo);
            return this;
        }

        public final InviteGoldRewardDialog build() {
            InviteGoldRewardDialog dialog = this.dialog;
            InviteGoldRewardDialog.initDialog(dialog);
            return dialog;
        }
    }
}
