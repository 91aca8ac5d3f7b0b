package com.elrivel.basic;

import java.util.HashMap;

public class AppBasicFragment extends BasicFragment {
    public HashMap viewCache2;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * This overrides the base clear, so super.onDestroyView() clears viewCache2, not viewCache.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = viewCache2;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
