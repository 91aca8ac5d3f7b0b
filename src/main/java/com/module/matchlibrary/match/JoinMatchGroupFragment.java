/*
 * Hosts both challenge levels as pages of a ViewPager, switched by a RadioGroup. initView creates
 * one JoinMatchFragment for level 1 and one for level 2, passes each to a new HomeTaskPresenter,
 * and gives them to the adapter in that order, so the list index equals the page index. Checking a
 * radio button refreshes the matching page, shows it and records a show event tagged with
 * fromSource. That value should be set through setFromSource before the page appears.
 */
package com.module.matchlibrary.match;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvelia.stat.StatObject;
import com.lanvelia.stat.StatUtil;
import com.module.library.adapter.FragmentViewPagerAdapter;
import com.module.library.base.BaseGroupFragment;
import com.walk.moneycome.bodyhealth.R;
import app.core.HomeTaskPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/match/match/JoinMatchGroupFragment")
public class JoinMatchGroupFragment extends BaseGroupFragment implements RadioGroup.OnCheckedChangeListener {

    public RadioGroup stepRadioGroup;
    public List<Fragment> fragments;
    public ViewPager viewPager;
    public FragmentViewPagerAdapter pagerAdapter;

    public String fromSource;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_match_group;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        viewPager = rootView.findViewById(R.id.matchViewPager);
        pagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(pagerAdapter);

        fragments = new ArrayList<>();

        JoinMatchFragment joinMatchFragment = new JoinMatchFragment();
        new HomeTaskPresenter(joinMatchFragment);
        joinMatchFragment.setMatchType(1);
        fragments.add(joinMatchFragment);

        JoinMatchFragment bigJoinMatchFragment = new JoinMatchFragment();
        new HomeTaskPresenter(bigJoinMatchFragment);
        bigJoinMatchFragment.setMatchType(2);
        fragments.add(bigJoinMatchFragment);

        pagerAdapter.setFragments(fragments);

        stepRadioGroup = rootView.findViewById(R.id.stepCheckGroup);
        stepRadioGroup.setOnCheckedChangeListener(this);
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Any checked id other than step2 maps to index 0, the 3000 level.
        int checkIndex = 0;
        String sign = "3000";
        if(id == R.id.step2){
            checkIndex = 1;
            sign = "8000";
        }
        ((JoinMatchFragment)fragments.get(checkIndex)).refreshState();
        viewPager.setCurrentItem(checkIndex);
        StatUtil.get().record("tiaozhansai_show",new StatObject("key_from",fromSource), new StatObject("key_leve",sign));
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // This show event carries only the source, with no level tag.
        StatUtil.get().record("tiaozhansai_show",new StatObject("key_from",fromSource));
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }



}
