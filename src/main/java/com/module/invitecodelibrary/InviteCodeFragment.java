/*
 * Shows the invite page: the user's invite code and an award image, a button that copies the code,
 * and one that shares the invite link through the system chooser. When an invite code result
 * carries a positive first award, a reward dialog is shown. Results arrive through the
 * InviteCallback methods, and the presenter is the one stored by onInviteRecords. Views are
 * fetched through a cache that is emptied in onDestroyView.
 */
package com.module.invitecodelibrary;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvelia.data.ReportReturn;
import com.lanvelia.stat.OperationStatUtil;
import com.module.gamevaluelibrary.data.AwardData;
import com.module.gamevaluelibrary.data.InviteCodeResult;
import com.module.gamevaluelibrary.data.UserInviteInfoResult;
import com.module.library.base.BaseFragment;
import com.renrazo.ad.stragegy.AdInfo;

import app.core.AdPositionIds;
import app.core.AdSlot2;
import app.core.GoldBalance;
import app.core.GameType;
import app.core.ResultCallback5;
import app.core.InviteCallback;
import app.core.ClipboardUtil;
import app.core.CoinHintHelper;
import app.core.AmountHolder;
import app.core.GlideHelper;

import java.util.HashMap;
import java.util.List;
import com.walk.moneycome.bodyhealth.R;

/**
 * 邀请码
 */
@Route(path = "/inviteCodeModule/inviteCodeModule/InviteCodeFragment")
public final class InviteCodeFragment extends BaseFragment implements InviteCallback, View.OnClickListener {
	
	
	/**
	 * Stored by onInviteRecords; initData calls it only when it is already set.
	 */
	public ResultCallback5 presenter = null;
	
	/**
	 * Invite link from the last info result; sharing does nothing while it is null.
	 */
	public String shareLink = null;
	
	/**
	 * Maps view ids to views for _$_findCachedViewById and is valid only for the current view
	 * hierarchy.
	 */
	public HashMap viewCache;
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_invite_code;
	}
	
	@Override
	public void initData() {
		if (presenter != null) {
			presenter.onComplete();
		}
		if (presenter != null) {
			presenter.onError(GameType.INSTANCE.getInvite());
		}
		FragmentActivity activity = getActivity();
		// Loading the award image needs the host activity, so a detached fragment throws instead
		// of loading it.
		if (activity == null) {
			throw new NullPointerException();
		}
		GlideHelper.with(activity).load("https://assets.example/source/invite/pic_award.png")
				.into((AppCompatImageView) _$_findCachedViewById(R.id.inviteFriendIv));
	}
	
	@Override
	public void onShow() {
		super.onShow();
		OperationStatUtil.get().record("邀请页展示", "30050");
	}
	
	@Override
	public void initView() {
		((ImageView) _$_findCachedViewById(R.id.back)).setOnClickListener(this);
		((AppCompatTextView) _$_findCachedViewById(R.id.copyInviteCodeTv)).setOnClickListener(this);
		((AppCompatImageView) _$_findCachedViewById(R.id.shareInviteCodeTv)).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Clicks are told apart by comparing the clicked view with the cached views by identity.
		if (v == _$_findCachedViewById(R.id.back)) {
			Activity activity = getActivity();
			if (activity != null) {
				activity.finish();
			}
		} else if (v == _$_findCachedViewById(R.id.copyInviteCodeTv)) {
			OperationStatUtil.get().record("邀请页点击复制邀请码", "30051");
			String inviteCode = ((AppCompatTextView) _$_findCachedViewById(R.id.inviteCodeTv)).getText().toString();
			// Nothing is copied while the code text is empty, e.g. before an info result has set
			// it.
			if (!TextUtils.isEmpty(inviteCode)) {
				ClipboardUtil.copyToClipboard(inviteCode);
				CoinHintHelper.show("复制成功");
			}
		
		} else if (v == _$_findCachedViewById(R.id.shareInviteCodeTv)) {
			OperationStatUtil.get().record("邀请页点击分享", "30052");
			// Sharing works only after onInviteInfoResult has stored a link.
			if (shareLink != null) {
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
				shareIntent = Intent.createChooser(shareIntent, "分享");
				// The NEW_TASK flag is added to the chooser intent, which is started only when a
				// host activity is attached.
				shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Activity activity = getActivity();
				if (activity != null) {
					activity.startActivity(shareIntent);
				}
			}
		}
	}
	
	@Override
	public void onInviteRecords(ResultCallback5 mPresenter) {
		this.presenter = mPresenter;
	}
	
	@Override
	public void onInviteCodeResult(InviteCodeResult mInviteCodeResult) {
		
		List<AwardData> arrayList;
		AwardData awardData;
		InviteCodeResult.InviteCodeData data = mInviteCodeResult.getData();
		
		Float amount = null;
		// Only the first award counts; missing data, a null or empty list, or a null first entry
		// leaves amount null.
		if (data != null && (arrayList = data.getAwards()) != null && !arrayList.isEmpty() && (awardData = arrayList.get(0)) != null) {
			amount = awardData.getAmount();
		}
		
		// A zero or negative amount shows no dialog.
		if (amount != null && amount > 0) {
			showAwardAd(amount);
		}
	}
	
	@Override
	public void onInviteInfoResult(UserInviteInfoResult mUserInviteInfoResult) {
		String inviteCode = null;
		String inviteLink = null;
		
		UserInviteInfoResult.Invitation invitation;
		UserInviteInfoResult.UserInviteInfoData data = mUserInviteInfoResult.getData();
		if (data != null && (invitation = data.getInvitation()) != null) {
			inviteCode = invitation.getInviteCode();
		}
		
		// Code and link are read in separate passes over the same data. When data or invitation is
		// null both stay null, so the share link is cleared and the code view shows empty text.
		data = mUserInviteInfoResult.getData();
		if (data != null) {
			invitation = data.getInvitation();
			if (invitation != null) {
				inviteLink = invitation.getInviteLink();
			}
		}
		shareLink = inviteLink;
		((AppCompatTextView) _$_findCachedViewById(R.id.inviteCodeTv)).setText(inviteCode);
	}
	
	@Override
	public void onInviteCodeBound(InviteCodeResult mInviteCodeResult) {
	
	}
	
	@Override
	public void onInviteFailed(String msg) {
	
	}
	
	@Override
	public void onInviteBindFailed(String msg) {
	
	}
	
	@Override
	public void onRewardFailed(String msg) {
	
	}
	
	public final void showAwardAd(float amount) {
		AdInfo mAd;
		mAd = new AdInfo();
		mAd.k = AdPositionIds.INSTANCE.getId(AdSlot2.YUANSHENG);
		mAd.j = "";
		mAd.h = "";
		ReportReturn resultData = new ReportReturn();
		// The float award is truncated to an int and added to the gold balance: an amount of 300.7
		// with a balance of 1000 gives an award of 300 and a current amount of 1300.
		resultData.awardAmount = (int) amount;
		int amount2 = GoldBalance.INSTANCE.getBalance() + resultData.awardAmount;
		resultData.currentAmount = amount2;
		FragmentActivity activity = getActivity();
		if (activity == null) {
			throw new NullPointerException();
		}
		AmountHolder.INSTANCE.showSimpleRewardDialog(activity, mAd, resultData, null);
	}
	
	public void _$_clearFindViewByIdCache() {
		if (viewCache != null) {
			viewCache.clear();
		}
	}
	
	public View _$_findCachedViewById(int id) {
		// The map is built on first use, and each id is looked up once for as long as it maps to a
		// non-null view.
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}
		View view = (View) viewCache.get(id);
		if (view == null) {
			View root = getView();
			// Before the fragment view exists, or after it is destroyed, there is no root, so null
			// is returned and nothing is cached.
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
		super.onDestroyView();
		// Clearing here keeps a recreated view hierarchy from being served views from the old one.
		_$_clearFindViewByIdCache();
	}
}
