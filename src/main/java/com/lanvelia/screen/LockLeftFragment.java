/*
 * Supplies a blank page: onCreateView returns a bare View with no layout or content, so only the
 * act of swiping onto it matters.
 */
package com.lanvelia.screen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The lock screen's empty left page: swiping onto it unlocks.
 */
public final class LockLeftFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }
}
