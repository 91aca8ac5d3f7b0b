/*
 * Forwards only: when the ad flow reports done, the same task goes to the fragment's
 * handleAfterAdShow, with no checks here.
 */
package app.core;

import com.lanvelia.data.Task;
import com.lanvelia.main.PersonalFragment;

/**
 * The PersonalFragment's reward video flow: when the ad is over, the task is handled after the show.
 */
public final class PersonalFragmentListener implements AdFlowHelper.ActionCallback {
    public final PersonalFragment fragment;

    public PersonalFragmentListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdDone(Task task) {
        fragment.handleAfterAdShow(task);
    }
}
