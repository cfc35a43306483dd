/*
 * Shows three order lists as swipeable tabs and opens on the tab whose index the caller passes to
 * launch. launch puts the index in the intent. initView inflates the layout and binds the pager
 * and tab layout. initData then builds the three fragments, gives them to the pager through an
 * adapter, names the tabs and selects the requested page, so it relies on the views bound in
 * initView.
 */
package com.zalvodex.acuramanager.page.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.page.renew.OrderListFragment;

import app.order.archival.fragment.MobileDataFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 订单界面，内部包含三个界面:保养订单、流量充值和续费订单
 */
public class OrderActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;

    /**
     * Each fragment's position in this list is its page index, which is both the number launch
     * takes and the tab index titled in initData.
     */
    public List<Fragment> fragments;
    public FragmentPagerAdapter pagerAdapter;
    public Unbinder unbinder;


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    public static void launch(Activity activity, int pageIndex) {
        Intent intent = new Intent();
        intent.setClass(activity, OrderActivity.class);
        // The "pageindex" key must match the one read back in initData.
        intent.putExtra("pageindex", pageIndex);
        activity.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order);
        unbinder = ButterKnife.bind(this);
        // With three pages, a limit of 2 keeps every page's fragment alive whichever tab is
        // showing, so swiping never recreates them.
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        fragments.add(new MaintanceListFragment());
        fragments.add(new MobileDataFragment());
        fragments.add(new OrderListFragment());

        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per adapter page. This adapter supplies no page
        // titles, so the titles are set below, and getTabAt only finds tabs after this call.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.getTabAt(2).setText(R.string.restore_order_title);
        mTabLayout.getTabAt(1).setText(R.string.data_recharge);
        mTabLayout.getTabAt(0).setText(R.string.maintain_order);
        // Without the extra the first tab is shown.
        int pageIndex = getIntent().getIntExtra("pageindex", 0);
        mViewPager.setCurrentItem(pageIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
