/*
 * Rotates a TurntableFragment's award-user banner. Each item the subscribed stream emits advances
 * the fragment's mAwardUserIndex through mAwardUsers and shows that entry in the award_users
 * TextSwitcher. onSubscribe hands the stream's Disposable to the fragment's mDisposable field, and
 * errors and completion are ignored. The emitted number does not choose the entry.
 */
package app.core;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextSwitcher;

import com.lanvelia.R$id;
import com.lanvelia.R$string;
import com.lanvelia.data.Turntable2Award;
import com.lanvelia.turntable.TurntableFragment;

import java.util.List;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import kotlin.text.StringsKt;

public final class AwardUserScroller implements Observer {
    public final TurntableFragment fragment;

    public AwardUserScroller(TurntableFragment turntableFragment) {
        this.fragment = turntableFragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        this.fragment.mDisposable = disposable;
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object tick) {
        // The value must be a Number, otherwise the cast throws ClassCastException.
        showNextAward(((Number) tick).longValue());
    }

    public void showNextAward(long tick) {
        List<? extends Turntable2Award> list = this.fragment.mAwardUsers;
        // A null list leaves the switcher untouched, while an empty list clears its text.
        if (list != null) {
            if (!list.isEmpty()) {
                TurntableFragment turntableFragment = this.fragment;
                // Advances before reading and wraps to 0 once past the end: with three users and
                // the index at 2, it becomes 3 and is reset to 0.
                turntableFragment.mAwardUserIndex = turntableFragment.mAwardUserIndex + 1;
                if (this.fragment.mAwardUserIndex >= list.size()) {
                    this.fragment.mAwardUserIndex = 0;
                }
                String goodName = list.get(this.fragment.mAwardUserIndex).goodName;
                TurntableFragment turntableFragment2 = this.fragment;
                // getString formats the text, so it is used as it is.
                String format = turntableFragment2.getString(R$string.money_sdk_turn_table2_award_user, new Object[]{list.get(turntableFragment2.mAwardUserIndex).name, goodName});
                // With an empty good name there is nothing to highlight, so the formatted text is
                // shown without spans.
                if (TextUtils.isEmpty(goodName)) {
                    TextSwitcher view = (TextSwitcher) this.fragment.getView().findViewById(R$id.award_users);
                    if (view != null) {
                        view.setText(format);
                        return;
                    }
                    return;
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
                // The span color is parsed from a fixed hex string on each tick.
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#dd3a4b"));
                String highlightName = list.get(this.fragment.mAwardUserIndex).goodName;
                // Highlights from the first occurrence of the good name to the end of the text.
                spannableStringBuilder.setSpan(foregroundColorSpan, StringsKt.indexOf((CharSequence) format, highlightName, 0, false), format.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                TextSwitcher view2 = (TextSwitcher) this.fragment.getView().findViewById(R$id.award_users);
                if (view2 != null) {
                    view2.setText(spannableStringBuilder);
                    return;
                }
                return;
            }
            // Reached only when the list is empty.
            TextSwitcher view3 = (TextSwitcher) this.fragment.getView().findViewById(R$id.award_users);
            if (view3 != null) {
                view3.setText("");
            }
        }
    }
}
