/*
 * A FrameLayout that stacks three full-size children built in code: a vertical RecyclerView list,
 * an empty-state view and a refresh view. At construction only the list is visible. Ad sizing
 * given to setAdParams is kept in fields and pushed to the adapter each time a list arrives, so it
 * must be set before setData or setHotAppData for it to apply. Button and refresh listeners are
 * forwarded to the adapter and to the refresh view.
 */
package com.pw.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pw.bu.splash.ui.EmptyStateView;
import com.pw.bu.splash.ui.RefreshStateView;

import app.core.AppWallAdapter;
import app.core.DeviceInfo;
import app.core.SpacingItemDecoration;
import app.core.TaskBuilder;

import java.util.List;

public class AppWallView extends FrameLayout {
    public RecyclerView recyclerView;
    public EmptyStateView emptyView;
    public RefreshStateView refreshView;
    public AppWallAdapter adapter;
    /**
     * These four values stay 0 until setAdParams is called.
     */
    public int adCount;
    public int adWidth;
    public int adHeight;
    public int adSpacing;

    /**
     * The shorter constructors delegate to the three-argument one, so every path builds the
     * children.
     */
    public AppWallView(Context context) {
        this(context, null);
    }

    public AppWallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppWallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Values are only stored here; the adapter sees them on the next setData or setHotAppData
     * call.
     */
    public void setAdParams(int adCount, int adWidth, int adHeight, int adSpacing) {
        this.adCount = adCount;
        this.adWidth = adWidth;
        this.adHeight = adHeight;
        this.adSpacing = adSpacing;
    }

    /**
     * Children are added in the order list, empty view, refresh view, so when several are visible
     * the refresh view draws on top. The visibility setters dereference the child fields, so they
     * must run after the three init calls.
     */
    public final void initViews(Context context) {
        initRecyclerView(context);
        initEmptyView(context);
        initRefreshView(context);
        setRecyclerVisible(true);
        setEmptyViewVisible(false);
        setRefreshVisible(false);
    }

    public void setRecyclerVisible(boolean isVisible) {
        recyclerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final void initRecyclerView(Context context) {
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Items are separated by 49 dp, converted to pixels for the current screen by
        // DeviceInfo.dpToPx.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DeviceInfo.dpToPx(context, 49)));
        adapter = new AppWallAdapter(context);
        recyclerView.setAdapter(adapter);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(recyclerView, layoutParams);
    }

    public void setEmptyViewVisible(boolean isVisible) {
        emptyView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final void initEmptyView(Context context) {
        emptyView = new EmptyStateView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(emptyView, layoutParams);
    }

    public void setRefreshVisible(boolean isVisible) {
        refreshView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final void initRefreshView(Context context) {
        refreshView = new RefreshStateView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(refreshView, layoutParams);
    }

    /**
     * The current ad params are reapplied before each list, so a setAdParams call made between
     * lists takes effect on the next one.
     */
    public void setData(List<TaskBuilder> dataList) {
        adapter.setAdParams(adCount, adWidth, adHeight, adSpacing);
        adapter.setData(dataList);
    }

    /**
     * Same as setData, but the list goes to the adapter's hot-app data instead.
     */
    public void setHotAppData(List<TaskBuilder> dataList) {
        adapter.setAdParams(adCount, adWidth, adHeight, adSpacing);
        adapter.setHotAppData(dataList);
    }

    public void setOnButtonClickListener(AppWallAdapter.ButtonListener listener) {
        adapter.setOnButtonClickListener(listener);
    }

    /**
     * The listener is attached to refreshView, so it only receives taps while that view is
     * visible.
     */
    public void setOnRefreshClickListener(OnClickListener listener) {
        refreshView.setOnRefreshOnClickListener(listener);
    }
}
