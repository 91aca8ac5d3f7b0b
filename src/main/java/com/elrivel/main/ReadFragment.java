/*
 * Shows the page of the WebTask currently held by WebTaskManager in a FoxBrowserLayout, or an
 * empty image and text when there is none. initView runs once the view exists and also installs
 * the back listener; onHiddenChanged repeats the same check each time the fragment is shown again,
 * so the page follows whichever task the manager holds then. Child views come from a lazily built
 * id-to-view map that is emptied when the view is destroyed. Under MainActivity the fragment also
 * keeps MoneySdk's read task.
 */
package com.elrivel.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvelia.data.Task;
import com.lanvelia.out.MoneySdk;
import com.lanvelia.stat.StatObject;
import com.lanvelia.stat.StatUtil;
import com.lechuan.midunovel.view.FoxBrowserLayout;
import com.elrivel.MainActivity;
import com.elrivel.basic.AppBasicFragment;
import com.elrivel.web.WebTask;
import com.walk.moneycome.bodyhealth.R;

import app.core.ReadFragmentBackListener;
import app.core.WebTaskManager;

import java.util.HashMap;

public final class ReadFragment extends AppBasicFragment {
    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_read, container, false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible; hiding leaves the current page and views as they are.
        if (!hidden) {
            webTask = WebTaskManager.Companion.getInstance().getWebTask();
            FoxBrowserLayout news_webview = (FoxBrowserLayout) _$_findCachedViewById(com.walk.moneycome.bodyhealth.R.id.news_webview);
            ImageView im_empty = (ImageView) _$_findCachedViewById(com.walk.moneycome.bodyhealth.R.id.im_empty);
            TextView tv_empty = (TextView) _$_findCachedViewById(com.walk.moneycome.bodyhealth.R.id.tv_empty);
            // Same branching as initView, minus the back listener, which stays installed from that
            // call.
            if (webTask != null) {
                news_webview.a(webTask.pageUrl);
                news_webview.setVisibility(View.VISIBLE);
                im_empty.setVisibility(View.GONE);
                tv_empty.setVisibility(View.GONE);
                StatUtil.get().record("news_page_show", new StatObject[]{new StatObject("news_page_show", webTask.pageUrl)});
            } else {
                news_webview.setVisibility(View.GONE);
                im_empty.setVisibility(View.VISIBLE);
                tv_empty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Logged without a URL on every view creation; initView may then log the same event again
        // with the page URL.
        StatUtil.get().record("news_page_show");
        initView();
        // The read task is fetched only under MainActivity; in any other host this method leaves
        // task unset.
        if (getAvailableActivity() instanceof MainActivity) {
            setTask(MoneySdk.getReadTask());
        }
    }

    public final void initView() {
        webTask = WebTaskManager.Companion.getInstance().getWebTask();
        FoxBrowserLayout news_webview = (FoxBrowserLayout) _$_findCachedViewById(com.walk.moneycome.bodyhealth.R.id.news_webview);
        ImageView im_empty = (ImageView) _$_findCachedViewById(com.walk.moneycome.bodyhealth.R.id.im_empty);
        TextView tv_empty = (TextView) _$_findCachedViewById(com.walk.moneycome.bodyhealth.R.id.tv_empty);
        // Exactly one of the browser or the empty image and text is visible: a task shows its page
        // and logs the URL, no task hides the browser.
        if (webTask != null) {
            news_webview.a(webTask.pageUrl);
            news_webview.setVisibility(View.VISIBLE);
            im_empty.setVisibility(View.GONE);
            tv_empty.setVisibility(View.GONE);
            StatUtil.get().record("news_page_show", new StatObject[]{new StatObject("news_page_show", webTask.pageUrl)});
        } else {
            news_webview.setVisibility(View.GONE);
            im_empty.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.VISIBLE);
        }
        // Installed here only, once per view creation, not on later visibility changes.
        news_webview.setOnBackClickListener(new ReadFragmentBackListener(this));
    }

    public Task task;
    public WebTask webTask;
    // 视图缓存，按 id 保存已查找的视图
    public HashMap<Integer, View> viewCache;

    public final void setTask(Task task) {
        this.task = task;
        if (this.task != null) {
            this.task.getAwardAmount();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null lookup result is stored too, but since get then returns null, the id is looked up
        // again on the next call.
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            // Before onCreateView or after onDestroyView there is no root, so null is returned and
            // nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cached views belong to the hierarchy being destroyed; clearing the map makes lookups
        // after the next onCreateView find the new views.
        super.onDestroyView();
        // 清除缓存
        _$_clearFindViewByIdCache();
    }

    public static final class Companion {
    }
}
