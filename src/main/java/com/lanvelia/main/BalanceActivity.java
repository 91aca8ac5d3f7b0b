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
        MineFragment fragment = new MineFragment();
        fragment.setBackIconVisibility(0);
        this.getSupportFragmentManager().beginTransaction().add(R$id.content, fragment).commit();
    }
}
