/*
 * Screen host that places an InviteCodeFragment in R.id.content and pairs it with an
 * InviteCodePresenter; its other lifecycle hooks do nothing.
 */
package com.module.invitecodelibrary;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.library.base.BaseActivity;

import app.core.InviteCodePresenter;
import com.walk.moneycome.bodyhealth.R;

@Route(path = "/inviteCodeModule/inviteCodeModule/InviteCodeActivity")
public final class InviteCodeActivity extends BaseActivity {
	@Override
	public void initListener() {
	
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_invite_code;
	}
	
	@Override
	public void initView() {
	
	}
	
	@Override
	public void initData() {
		// A recreated activity gets its fragment back from the saved state; only its presenter is built again.
		if (getSupportFragmentManager().findFragmentById(R.id.content) instanceof InviteCodeFragment) {
			new InviteCodePresenter((InviteCodeFragment) getSupportFragmentManager().findFragmentById(R.id.content));
			return;
		}
		// On first launch the presenter is built around the new fragment before the transaction
		// that adds the fragment is committed.
		InviteCodeFragment fragment = new InviteCodeFragment();
		new InviteCodePresenter (fragment);
		getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commit();
	}
	
}
