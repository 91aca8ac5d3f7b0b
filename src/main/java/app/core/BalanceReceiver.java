/*
 * Refreshes the money screen's balance on broadcasts, except for the action excluded below. Every
 * other action asks the fragment's presenter, if present, to reload balances. The video-ads action
 * also finds the video-ads task in the fragment's list and tells the adapter that it changed.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanvelia.balance.BalanceContract;
import com.lanvelia.data.Task;
import com.lanvelia.main.MoneyFragment;
import com.lanvelia.task.MissionAdapter;

public final class BalanceReceiver extends BroadcastReceiver{
	public final MoneyFragment fragment;

	public BalanceReceiver(MoneyFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent){
		// this action leaves the balance untouched
		if(!Checks.areEqual(BroadcastActions.ACTION_NO_REFRESH, intent != null? (java.lang.Object)intent.getAction(): null))
		{
			if(Checks.areEqual(BroadcastActions.ACTION_BALANCE_REFRESH, intent != null? (java.lang.Object)intent.getAction(): null))
			{
				BalanceContract.Presenter presenter = this.fragment.mBalancePresenter;
				if(presenter != null)
				{
					presenter.getBalances();
				}
			}else{
				if(Checks.areEqual(BroadcastActions.ACTION_VIDEO_ADS_TASK, intent != null? (java.lang.Object)intent.getAction(): null))
				{
					BalanceContract.Presenter presenter = this.fragment.mBalancePresenter;
					if(presenter != null)
					{
						presenter.getBalances();
					}
					// Stays null when no task has the code "videoads", and the adapter is then
					// notified with null.
					Task task = null;
					int size = this.fragment.taskList.size();
					// The scan stops at the first match, so with duplicate codes the earliest task
					// wins.
					for(int i = 0;i < size;++i){
						if(Checks.areEqual(((Task)this.fragment.taskList.get(i)).getCode(), "videoads"))
						{
							task = (Task)this.fragment.taskList.get(i);
							break;
						}
					}
					MissionAdapter adapter = this.fragment.mAdapter;
					if(adapter != null)
					{
						adapter.notifyTaskChanged(task);
					}
				}else{
					// Any other action, including an unknown or null one, still reloads the
					// balance.
					BalanceContract.Presenter presenter = this.fragment.mBalancePresenter;
					if(presenter != null)
					{
						presenter.getBalances();
					}
				}
			}
		}
	}
}
