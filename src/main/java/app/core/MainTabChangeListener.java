/*
 * Handles selections in the main tab RadioGroup. Each handled button moves the main ViewPager to
 * its page and refreshes that page's fragment. The refresh runs only if MainActivity already holds
 * the fragment. Each handled button also records a tab_bar_click statistic with code 30017 and a
 * page label.
 */
package app.core;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.lanvelia.stat.OperationStatUtil;
import com.lanvelia.stat.StatObject;
import com.lanvelia.turntable.TurntableFragment;
import com.module.homelibrary.HomeStepFragment;
import com.module.scratchlibrary.NewScratchFragment;
import com.elrivel.MainActivity;
import com.elrivel.R$id;
import com.walk.moneycome.bodyhealth.R;

public final class MainTabChangeListener
  implements RadioGroup.OnCheckedChangeListener
{
  public final MainActivity activity;
  
  public MainTabChangeListener(MainActivity paramMainActivity)
  {
    this.activity = paramMainActivity;
  }
  
  @Override
  public final void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
  {
    this.activity.getSupportFragmentManager().beginTransaction();
    switch (paramInt)
    {
    // The game tab shows page index 2 and refreshes the turntable data.
    case R.id.rb_game_page:
    {
      ViewPager pager = (ViewPager)this.activity._$_findCachedViewById(R.id.main_pager);
      pager.setCurrentItem(2);
      TurntableFragment turntableFragment = this.activity.getTurntableFragment();
      if (turntableFragment != null) {
        turntableFragment.onRefreshData();
      }
      OperationStatUtil.get().record("tab_bar_click", "30017", new StatObject("event_info", "任务"));
      break;
    }
    // The home tab shows page index 1 and refreshes the balance.
    case R.id.rb_home_page:
    {
      ViewPager pager = (ViewPager)this.activity._$_findCachedViewById(R.id.main_pager);
      pager.setCurrentItem(1);
      HomeStepFragment homeFragment = this.activity.getHomeFragment();
      if (homeFragment != null) {
        homeFragment.refreshBalance();
      }
      OperationStatUtil.get().record("tab_bar_click", "30017", new StatObject("event_info", "首页"));
      break;
    }
    // The read tab shows page index 0 and refreshes the scratch fragment. It records a second
    // event, event_page_show with code 30006, after the tab click.
    case R.id.rb_read_page:
    {
      ViewPager pager = (ViewPager)this.activity._$_findCachedViewById(R.id.main_pager);
      pager.setCurrentItem(0);
      NewScratchFragment scratchFragment = this.activity.getScratchFragment();
      if (scratchFragment != null) {
        scratchFragment.onRefreshData();
      }
      OperationStatUtil.get().record("tab_bar_click", "30017", new StatObject("event_info", "活动"));
      OperationStatUtil.get().record("event_page_show", "30006");
      break;
    }
    // Other ids change no page and record nothing.
    default:
      break;
    }
  }
}
