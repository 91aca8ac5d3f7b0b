/*
 * Receives the server's idiom-question result and updates the MoneyIdiomFragment to match. It
 * records a stat when the answer took over three seconds. On success it reads the remaining count,
 * daily limit and answered count from the result's status object. With nothing left, it shows the
 * finished panel and hides the answer buttons. Otherwise it stores the counts, shows the question
 * number and word pair, and fills up to four answer buttons from a comma-separated option string.
 * Result code 6 also shows a finished panel, and any other outcome reports a network failure.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvelia.data.IdiomData;
import com.lanvelia.data.IdiomGetWordChainsResp;
import com.lanvelia.data.IdiomResult;
import com.lanvelia.data.IdiomUaStatus;
import com.lanvelia.main.MoneyIdiomFragment;
import com.lanvelia.stat.StatUtil;
import com.elrivel.view.ClickAlphaTextView;
import com.lanvelia.view.IdiomView;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class IdiomResultConsumer<T> implements Consumer<IdiomResult> {
    public final MoneyIdiomFragment fragment;
    /**
     * Request start time in milliseconds, compared with the current time when the result arrives.
     */
    public final long startTime;

    public IdiomResultConsumer(MoneyIdiomFragment moneyIdiomFragment, long j) {
        this.fragment = moneyIdiomFragment;
        this.startTime = j;
    }

    @Override
    public final void accept(IdiomResult idiomResult) {
        // Example: a start at 10,000 ms and a result at 13,500 ms gives 3,500 > 3000, so the
        // timeout stat is recorded. The result is still processed.
        if (System.currentTimeMillis() - startTime > 3000) {
            StatUtil.get().record("umk_idiom_timeout3s");
        }
        // Index of the option being placed, used by the loop over the split options.
        int i = 0;
        // A null result skips this branch, so it falls through to the code check and then to the
        // failure branch.
        if (idiomResult != null && idiomResult.isResultOk()) {
            StatUtil.get().record("umk_idiom_returnsuccess");
            fragment.setMIdiom(idiomResult.getData());
            IdiomData data = idiomResult.getData();
            // Each value is read through its own null-safe chain and becomes null when the data or
            // status object is missing.
            IdiomUaStatus uaStatusObject = data != null ? data.uaStatusObject() : null;
            Integer leftAnswerCount = uaStatusObject != null ? uaStatusObject.getLeftAnswerCount() : null;
            IdiomData data2 = idiomResult.getData();
            IdiomUaStatus uaStatusObject2 = data2 != null ? data2.uaStatusObject() : null;
            Integer dayLimit = uaStatusObject2 != null ? uaStatusObject2.getDayLimit() : null;
            IdiomData data3 = idiomResult.getData();
            IdiomUaStatus uaStatusObject3 = data3 != null ? data3.uaStatusObject() : null;
            Integer dayAnswerCount = uaStatusObject3 != null ? uaStatusObject3.getDayAnswerCount() : null;
            // Zero or a negative remaining count means no questions are left today. A null count
            // does not enter this branch.
            if (leftAnswerCount != null && leftAnswerCount.intValue() <= 0) {
                ((IdiomView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_view)).clear();
                LinearLayout linearLayout = (LinearLayout) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_suc);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "idiom_suc");
                linearLayout.setVisibility(View.VISIBLE);
                TextView textView = (TextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_suc_tip);
                Intrinsics.checkExpressionValueIsNotNull(textView, "idiom_suc_tip");

                StringBuilder stringBuilder = new StringBuilder();
                // Text reads roughly "completed N idiom questions today, come back tomorrow",
                // where N is the daily limit.
                stringBuilder.append("今天已完成");
                stringBuilder.append(dayLimit);
                stringBuilder.append("道成语题了，\n明天再来挑战吧!");
                textView.setText(stringBuilder.toString());
                ClickAlphaTextView clickAlphaTextView = (ClickAlphaTextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_answer_1);
                Intrinsics.checkExpressionValueIsNotNull(clickAlphaTextView, "idiom_answer_1");
                clickAlphaTextView.setVisibility(View.GONE);
                clickAlphaTextView = (ClickAlphaTextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_answer_2);
                Intrinsics.checkExpressionValueIsNotNull(clickAlphaTextView, "idiom_answer_2");
                clickAlphaTextView.setVisibility(View.GONE);
                clickAlphaTextView = (ClickAlphaTextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_answer_3);
                Intrinsics.checkExpressionValueIsNotNull(clickAlphaTextView, "idiom_answer_3");
                clickAlphaTextView.setVisibility(View.GONE);
                clickAlphaTextView = (ClickAlphaTextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_answer_4);
                Intrinsics.checkExpressionValueIsNotNull(clickAlphaTextView, "idiom_answer_4");
                clickAlphaTextView.setVisibility(View.GONE);
                TextView textView2 = (TextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_answer_index);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "idiom_answer_index");
                textView2.setVisibility(View.GONE);
                // The fragment is marked as finished, and the early return skips question setup.
                fragment.mAllFinished = true;
                return;
            }
            // A missing remaining count at this point throws NullPointerException instead of
            // continuing with no count.
            if (leftAnswerCount == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            fragment.mLeftCount = leftAnswerCount.intValue();
            // The answered count is also required, because the total below and the question label
            // depend on it.
            if (dayAnswerCount == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The total is the remaining count plus the answered count. Example: 3 left and 7
            // answered gives a total of 10 with 3 left.
            fragment.updateIdiomQuestionStatus(leftAnswerCount.intValue() + dayAnswerCount.intValue(), leftAnswerCount.intValue());
            TextView textView3 = (TextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_answer_index);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "idiom_answer_index");
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("第");
            // The label shows the answered count as it is, with 7 giving the text 第7题.
            stringBuilder2.append(dayAnswerCount);
            stringBuilder2.append("题");
            textView3.setText(stringBuilder2.toString());
            TextView textView4 = (TextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_network_failed);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "idiom_network_failed");
            // A successful result hides any network-failure message left by an earlier attempt.
            textView4.setVisibility(View.GONE);
            IdiomData data4 = idiomResult.getData();
            IdiomUaStatus uaStatusObject4 = data4 != null ? data4.uaStatusObject() : null;
            IdiomGetWordChainsResp getWordChainsResp3 = uaStatusObject4 != null ? uaStatusObject4.getGetWordChainsResp() : null;
            String word1 = getWordChainsResp3 != null ? getWordChainsResp3.getWord1() : null;
            IdiomData data5 = idiomResult.getData();
            IdiomUaStatus uaStatusObject5 = data5 != null ? data5.uaStatusObject() : null;
            IdiomGetWordChainsResp getWordChainsResp4 = uaStatusObject5 != null ? uaStatusObject5.getGetWordChainsResp() : null;
            String word2 = getWordChainsResp4 != null ? getWordChainsResp4.getWord2() : null;
            IdiomData data6 = idiomResult.getData();
            IdiomUaStatus uaStatusObject6 = data6 != null ? data6.uaStatusObject() : null;
            IdiomGetWordChainsResp getWordChainsResp5 = uaStatusObject6 != null ? uaStatusObject6.getGetWordChainsResp() : null;
            String option = getWordChainsResp5 != null ? getWordChainsResp5.getOption() : null;
            // The word pair is set only when both words are present, but the input field is
            // cleared in either case.
            if (!(word1 == null || word2 == null)) {
                ((IdiomView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_view)).setWords(word1, word2);
            }
            ((IdiomView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_view)).setInputData("");
            // Kotlin split on commas without ignoring case and with no limit; the mask 6 marks
            // those two parameters as defaults. Example: "a,b,c,d" gives four strings.
            Iterable options = option != null ? StringSearch.split(option, new String[]{","}, false, 0, 6, null) : null;
            if (options != null) {
                for (Object next : options) {
                    int i2 = i + 1;
                    // Overflow guard from Kotlin's indexed iteration; the index becomes negative
                    // only after Integer.MAX_VALUE items.
                    if (i < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String str = (String) next;
                    // Only indexes 0 to 3 reach a button, so extra options are ignored. With fewer
                    // than four options, the remaining buttons keep their earlier text.
                    if (i == 0) {
                        ClickAlphaTextView clickAlphaTextView = (ClickAlphaTextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_answer_1);
                        Intrinsics.checkExpressionValueIsNotNull(clickAlphaTextView, "idiom_answer_1");
                        clickAlphaTextView.setText(str);
                    } else if (i == 1) {
                        ClickAlphaTextView clickAlphaTextView = (ClickAlphaTextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_answer_2);
                        Intrinsics.checkExpressionValueIsNotNull(clickAlphaTextView, "idiom_answer_2");
                        clickAlphaTextView.setText(str);
                    } else if (i == 2) {
                        ClickAlphaTextView clickAlphaTextView = (ClickAlphaTextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_answer_3);
                        Intrinsics.checkExpressionValueIsNotNull(clickAlphaTextView, "idiom_answer_3");
                        clickAlphaTextView.setText(str);
                    } else if (i == 3) {
                        ClickAlphaTextView clickAlphaTextView = (ClickAlphaTextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_answer_4);
                        Intrinsics.checkExpressionValueIsNotNull(clickAlphaTextView, "idiom_answer_4");
                        clickAlphaTextView.setText(str);
                    }
                    i = i2;
                }
            }
        } else if (idiomResult != null && idiomResult.getCode() == 6) {
            ((IdiomView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_view)).clear();
            ((IdiomView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_view)).setWords("", "");
            // For result code 6, shows the finished panel with fixed text and hides the answers.
            // Unlike the zero-count case, it also blanks the word pair, sets the remaining label
            // to 0 and leaves mAllFinished unchanged.
            LinearLayout linearLayout2 = (LinearLayout) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_suc);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "idiom_suc");
            linearLayout2.setVisibility(View.VISIBLE);
            TextView textView5 = (TextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_suc_tip);
            Intrinsics.checkExpressionValueIsNotNull(textView5, "idiom_suc_tip");
            // Fixed text reads roughly "all idiom questions completed today, come back tomorrow",
            // with no count.
            textView5.setText("今天已完成所有成语题了，\n明天再来挑战吧!");
            TextView textView6 = (ClickAlphaTextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_answer_1);
            Intrinsics.checkExpressionValueIsNotNull(textView6, "idiom_answer_1");
            textView6.setVisibility(View.GONE);
            textView6 = (ClickAlphaTextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_answer_2);
            Intrinsics.checkExpressionValueIsNotNull(textView6, "idiom_answer_2");
            textView6.setVisibility(View.GONE);
            textView6 = (ClickAlphaTextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_answer_3);
            Intrinsics.checkExpressionValueIsNotNull(textView6, "idiom_answer_3");
            textView6.setVisibility(View.GONE);
            textView6 = (ClickAlphaTextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_answer_4);
            Intrinsics.checkExpressionValueIsNotNull(textView6, "idiom_answer_4");
            textView6.setVisibility(View.GONE);
            TextView textView7 = (TextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_answer_index);
            Intrinsics.checkExpressionValueIsNotNull(textView7, "idiom_answer_index");
            textView7.setVisibility(View.GONE);
            TextView textView8 = (TextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_answer_left);
            Intrinsics.checkExpressionValueIsNotNull(textView8, "idiom_answer_left");
            // The label reads "answers left today: 0".
            textView8.setText("今天剩余答题次数: 0");
            textView8 = (TextView) fragment.getView().findViewById(com.walk.moneycome.bodyhealth.R.id.idiom_network_failed);
            Intrinsics.checkExpressionValueIsNotNull(textView8, "idiom_network_failed");
            textView8.setVisibility(View.GONE);
        } else {
            // A null result, or a failed one with any code other than 6, takes this branch.
            fragment.onNetworkFailed();
            StatUtil.get().record("umk_idiom_returnfail");
        }
    }
}
