/*
 * Full-screen dialog that shows a new user's reward and can load a native ad. The constructor
 * stores the activity, task and report, then builds the views at once, so the reward text reads
 * the report and GoldBalance during construction. The reward animation, close, service and privacy
 * buttons each get a click listener holding this dialog, and setListener stores the DialogListener
 * they can reach through getListener. loadAd chooses the ad id, schedules a check five seconds
 * later on the main looper and starts the ad request.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvelia.R$id;
import com.lanvelia.R$layout;
import com.lanvelia.R$style;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.data.Task;
import com.lanvelia.global.util.EliudLog;
import com.lanvelia.stat.StatUtil;
import com.renrazo.ad.stragegy.AdParams;
import kotlin.jvm.internal.Intrinsics;

public final class NewUserGiftDialog extends Dialog {

    public Activity activity;
    public Task task;
    public ReportReturn reportReturn;
    public AdParams adParams;
    /**
     * Ad id for the native request: the id from AdParams, or the fallback passed to loadAd when
     * that one is empty.
     */
    public String nativeId;
    public NewUserGiftDialog.DialogListener listener;
    /**
     * Bound to the main looper, so delayed callbacks posted here run on the UI thread.
     */
    public Handler handler;
    /**
     * Companion object; it holds no state.
     */
    public static final NewUserGiftDialog.Companion COMPANION = new NewUserGiftDialog.Companion(null);

    public final NewUserGiftDialog.DialogListener getListener() {
        return listener;
    }

    public final void initViews() {
        // Touches outside the dialog do not cancel it.
        setCanceledOnTouchOutside(false);
        setContentView(LayoutInflater.from(activity).inflate(R$layout.dialog_new_user_coin, null, false));
        bindAmountText();
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // Setting the layout to match parent in both directions makes the dialog window cover
            // the whole screen.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        LottieAnimationView anim2 = (LottieAnimationView)this.findViewById(R$id.get_amount);
        anim2.setOnClickListener(new GiftDialogClickListener(this));
        AppCompatTextView closeBtn2 = (AppCompatTextView)this.findViewById(R$id.dialog_close);
        closeBtn2.setOnClickListener(new GiftDialogClickListener2(this));
        AppCompatTextView service = (AppCompatTextView)this.findViewById(R$id.serviceBtn);
        service.setOnClickListener(new GiftDialogServiceClickListener(this));
        AppCompatTextView privacy = (AppCompatTextView)this.findViewById(R$id.privacyBtn);
        privacy.setOnClickListener(new GiftDialogPrivacyClickListener(this));
    }

    public final void bindAmountText() {
        int rewardIntegral = GoldBalance.INSTANCE.getCoinCount();
        // getMoneyAmount must return a float string. parseFloat throws NumberFormatException on
        // bad text and NullPointerException on null.
        float rewardRMB = Float.parseFloat(GoldBalance.INSTANCE.getMoneyAmount());
        TextView tvAmount = (TextView)this.findViewById(R$id.tv_amount);
        String viewName = "tv_amount";
        Intrinsics.checkExpressionValueIsNotNull(tvAmount, viewName);
        tvAmount.setText(reportReturn.awardCash);
        tvAmount = (TextView)this.findViewById(R$id.tv_amount_text);
        viewName = "tv_amount_text";
        Intrinsics.checkExpressionValueIsNotNull(tvAmount, viewName);
        // Example: 1200 coins and an amount of "0.12" give "我的奖励:1200≈0.12元". The float is printed
        // by Float.toString, so very large or very small amounts appear in scientific form.
        String amountText = "我的奖励:" + rewardIntegral + "≈" + rewardRMB + "元";
        tvAmount.setText(amountText);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        StatUtil.get().record("newuser_giftdialog_sysbackclick");
    }

    @Override
    public void show() {
        super.show();
        StatUtil.get().record("newuser_giftdialog_show");
    }

    /**
     * Default-argument bridge: when mask has the 2 bit set, the id becomes null; other bits are
     * ignored. Mask 2 gives loadAd(adInfo, null), and mask 0 passes id through.
     */
    public static void loadAdWithDefaults(NewUserGiftDialog dialog, AdParams adInfo, String id, int mask, Object unused) {
        dialog.loadAd(adInfo, (mask & 2) != 0 ? null : id);
    }

    public final void loadAd(AdParams adInfo, String id) {
        Intrinsics.checkParameterIsNotNull(adInfo, "adInfo");
        adParams = adInfo;
        EliudLog.d("NewUserDialog", " dialog native id: " + adInfo.getAdId());
        nativeId = adInfo.getAdId();
        // An empty or null id from AdParams falls back to the given id, which may itself be null.
        if (TextUtils.isEmpty(nativeId)) {
            nativeId = id;
        }
        final RegisterCheckRunnable mRegisterCheckRunnable = new RegisterCheckRunnable(this);
        // The register check is posted for five seconds later whether or not the ad has loaded by
        // then.
        handler.postDelayed(mRegisterCheckRunnable, 5000L);
        final AdLoadHolder2 mAdLoadCallback = new AdLoadHolder2(this, adInfo);
        // Results arrive through AdLoadHolder2, which holds this dialog and the params; the
        // request itself is made with the activity, not the dialog.
        AdManager4.getInstance().loadAd(activity, adInfo, mAdLoadCallback, 1);
    }

    public final void setListener(NewUserGiftDialog.DialogListener onDialogListener) {
        Intrinsics.checkParameterIsNotNull(onDialogListener, "onDialogListener");
        listener = onDialogListener;
    }

    /**
     * Static accessor exposing the task field.
     */
    public static final Task getTask(NewUserGiftDialog dialog) {
        return dialog.task;
    }

    public NewUserGiftDialog(Activity activity, Task task, ReportReturn reportReturn) {
        super(activity, R$style.activity_dialog_style);
        this.handler = new Handler(Looper.getMainLooper());
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(task, "task");
        Intrinsics.checkParameterIsNotNull(reportReturn, "reportReturn");
        this.activity = activity;
        this.task = task;
        this.reportReturn = reportReturn;
        // initViews runs last, so reportReturn is set before bindAmountText reads awardCash.
        initViews();
    }

    /**
     * Callbacks for the dialog's four actions; HomeStepDialogListener is one implementation.
     */
    public interface DialogListener {

        void onAgreementClick();

        void onPrivacyClick();

        void onConfirmClick();

        void onCloseClick();
    }

    public static final class Companion {

        public Companion() {

        }

        /**
         * Marker overload that delegates to the no-argument constructor.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

    }
}
