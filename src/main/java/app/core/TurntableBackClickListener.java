/*
 * On the turntable page's back click, records two stat events, one tagged with a page name, then
 * lets the fragment handle going back.
 */
package app.core;

import android.view.View;

import com.lanvelia.stat.StatUtil;
import com.lanvelia.turntable.TurntableFragment;

public final class TurntableBackClickListener implements View.OnClickListener{

	public final TurntableFragment fragment;

	public TurntableBackClickListener(TurntableFragment fragment){
		this.fragment = fragment;

	}

	@Override
	public final void onClick(View clickedView){
		StatUtil.get().record("task_mainpage_backclick", "roundTable");
		StatUtil.get().record("wheel_page_backclick");
		this.fragment.dealWithBack();
	}
}
