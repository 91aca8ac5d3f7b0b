/*
 * One request, one answer: getRandoms takes the Task, and the view's onRandomTaskGot gets that
 * Task back with the RandomResult. The callback may throw JSONException to its caller.
 */
package com.lanvelia.task.random;

import com.lanvelia.data.RandomResult;
import com.lanvelia.data.Task;

import org.json.JSONException;

/**
 * Random coin contract: the presenter asks for a batch of random coins, the view gets the answer.
 */
public interface RandomTaskContract {

    interface View {
        void setPresenter(Presenter presenter);

        void onRandomTaskGot(Task task, RandomResult result) throws JSONException;
    }

    interface Presenter {
        void getRandoms(Task task);
    }
}
