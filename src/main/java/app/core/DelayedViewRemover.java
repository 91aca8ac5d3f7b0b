/*
 * Removes the view returned by ConfirmDialog.getLottieView from the given parent. Any Throwable
 * from the removal is caught and dropped, so a failed removal never reaches the caller.
 */
package app.core;

import android.view.ViewGroup;

public final class DelayedViewRemover implements Runnable{
	public final ConfirmDialog holder;

	public final ViewGroup parent;

	public DelayedViewRemover(ConfirmDialog holder, ViewGroup parent){
		this.holder = holder;
		this.parent = parent;
	}

	@Override
	public final void run(){
		try{
			this.parent.removeView(ConfirmDialog.getLottieView(holder));
		}catch(Throwable throwable){}
	}
}
