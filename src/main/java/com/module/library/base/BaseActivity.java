/*
 * Only getLayoutId and initView are required; the other hooks are empty until a subclass overrides
 * them. The layout is set before any hook, so initView can already find views, and loadData runs
 * after listeners, events and observers are in place. A lazily created id-to-view map lets
 * repeated lookups skip findViewById.
 */
package com.module.library.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.HashMap;

/**
 * Base activity of the feature libraries: onCreate sets the layout of getLayoutId(), then runs
 * initView, initData, initListener, initEvent, initObserver and loadData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public HashMap<Integer, View> viewCache;

    public abstract int getLayoutId();

    public abstract void initView();

    public void initData() {
    }

    public void initListener() {
    }

    public void initEvent() {
    }

    public void initObserver() {
    }

    public void loadData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
        initData();
        initListener();
        initEvent();
        initObserver();
        loadData();
    }

    /**
     * Looks the id up in the content once and keeps it.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null result is stored too, but it reads as a miss, so an id absent from the layout is
        // searched again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
