package com.elrivel.basic;

import android.view.View;

import com.lanvelia.global.basic.BasicFragment;

import java.util.HashMap;

public class AppBasicFragment extends BasicFragment {
    public HashMap viewCache2;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Clears the view cache that _$_findCachedViewById fills.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = viewCache2;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks the id up in the fragment's view once and keeps it; null while there is no view.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache2 == null) {
            viewCache2 = new HashMap();
        }
        View view = (View) viewCache2.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache2.put(id, view);
        }
        return view;
    }

    /**
     * The fragment's view; throws while there is none (support-fragment 28 lacks this method).
     */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }
}
