/*
 * CountDownTimer that drives the countdown text on a MissionItemView's button. Each tick writes
 * the remaining time; on finish the button leaves countdown mode and the coin button state becomes
 * RECEIVABLE.
 */
package app.core;

import android.os.CountDownTimer;

import com.lanvelia.R$id;
import com.elrivel.view.ButtonView;
import com.lanvelia.view.MissionItemView;

public final class MissionCountdownTimer extends CountDownTimer {

    public final MissionItemView missionView;

    @Override
    public void onFinish() {
        ButtonView buttonView = (ButtonView) missionView.findViewById(R$id.button_view);
        buttonView.setCountdownMode(false);
        MissionItemView view = missionView;
        MissionItemView.CoinState state = MissionItemView.CoinState.RECEIVABLE;
        view.setCoinButtonState(state);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ButtonView buttonView = (ButtonView) missionView.findViewById(R$id.button_view);
        // Milliseconds are truncated to whole seconds before formatting, e.g. 61500 ms becomes 61.
        String timeText = TimeFormatter.formatSeconds((int) (millisUntilFinished / 1000));
        buttonView.setText(timeText);
    }

    public MissionCountdownTimer(MissionItemView missionView2, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        missionView = missionView2;
    }
}
