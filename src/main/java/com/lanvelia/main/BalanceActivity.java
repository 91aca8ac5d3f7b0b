/*
 * Hosts a MineFragment with its back icon shown, in the layout's content container. It reuses the
 * fragment the fragment manager already holds rather than adding a second copy.
 */
package com.lanvelia.main;

import com.lanvelia.R$id;
import com.lanvelia.R$layout;
import com.module.library.base.BaseActivity;

public final class BalanceActivity extends BaseActivity {
    @Override
    public void loadData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R$layout.layout_only_content;
    }

    @Override
    public void initData() {
        // A recreated activity gets its fragment back from the saved state; only its back icon is set again.
        if (this.getSupportFragmentManager().findFragmentById(R$id.content) instanceof MineFragment) {
            ((MineFragment) this.getSupportFragmentManager().findFragmentById(R$id.content)).setBackIconVisibility(0);
            return;
        }
        // A new fragment is created only when the content slot holds no MineFragment.
        MineFragment fragment = new MineFragment();
        // 0 has the same value as View.VISIBLE.
        fragment.setBackIconVisibility(0);
        this.getSupportFragmentManager().beginTransaction().add(R$id.content, fragment).commit();
    }
}
