/*
 * On a retry tap, hides the fragment's network-error layout and shows its loading view.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;

import com.walk.moneycome.bodyhealth.R;
import com.lanvelia.main.MoneyFragment;

/**
 * 隐藏网络错误布局并显示加载视图
 */
public final class LoadingRetryClickListener implements View.OnClickListener {
    public final MoneyFragment fragment;

    public LoadingRetryClickListener(MoneyFragment moneyFragment) {
        this.fragment = moneyFragment;
    }

    @Override
    public final void onClick(View view) {
        // getView() is null once the fragment's view is gone, so this handler relies on the tap
        // arriving while that view exists; both lookups also assume the two ids are present in it.
        FrameLayout frameLayout = (FrameLayout) this.fragment.getView().findViewById(R.id.net_work_layout);
        frameLayout.setVisibility(View.GONE);
        FrameLayout frameLayout2 = (FrameLayout) this.fragment.getView().findViewById(R.id.loading_view);
        frameLayout2.setVisibility(View.VISIBLE);
    }
}
