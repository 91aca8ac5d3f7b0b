/*
 * Builds the answer report from the fragment's current task, idiom question and presenter, stores
 * it on the task, and then asks the presenter to report that task.
 */
package app.core;

import android.widget.TextView;

import com.lanvelia.data.IdiomData;
import com.lanvelia.data.IdiomGetWordChainsResp;
import com.lanvelia.data.IdiomUaStatus;
import com.lanvelia.data.Task;
import com.lanvelia.main.MoneyIdiomFragment;
import com.lanvelia.task.TaskContract;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the picked answer of the shown question as the wordChain task: its uaStatus4Report is
 * {"type":2,"wcId":question id,"answer":picked text}. Nothing is sent without a task, a question or
 * a presenter.
 */
public final class IdiomAnswerRunnable implements Runnable {
    public final MoneyIdiomFragment fragment;
    public final TextView answerView;

    public IdiomAnswerRunnable(MoneyIdiomFragment fragment, TextView answerView) {
        this.fragment = fragment;
        this.answerView = answerView;
    }

    @Override
    public void run() {
        Task task = fragment.getMTask();
        IdiomData idiom = fragment.getMIdiom();
        IdiomUaStatus status = idiom != null ? idiom.uaStatusObject() : null;
        IdiomGetWordChainsResp question = status != null ? status.getGetWordChainsResp() : null;
        TaskContract.Presenter presenter = fragment.getMTaskPresenter();
        // A missing link anywhere in the chain idiom → uaStatus → question, or a missing task or
        // presenter, ends the run quietly with nothing stored on the task.
        if (task == null || question == null || presenter == null) {
            return;
        }
        try {
            // For question id 7 and picked text abc, the stored string holds type 2, wcId 7 and
            // answer abc.
            JSONObject answer = new JSONObject();
            answer.put("type", 2);
            answer.put("wcId", question.getId());
            answer.put("answer", answerView.getText().toString());
            task.setUaStatus4Report(answer.toString());
        } catch (JSONException e) {
            // If building the JSON fails, the task keeps its previous report string and reportTask
            // is never called.
            return;
        }
        presenter.reportTask(task, false);
    }
}
