package app.core;

import com.lanvelia.main.PersonalFragment;

/**
 * Only keeps the PersonalFragment whose reward video it was created for.
 */
public final class PersonalFragmentListener implements AdFlowHelper.ActionCallback {
    public final PersonalFragment fragment;

    public PersonalFragmentListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }
}
