/*
 * Shows the user's maintenance coupons in three tabs, each a MaintainCouponListFragment for status
 * 0, 1 or 2, in a NoScrollerViewPager under a title bar. initView inflates and binds the layout,
 * sets the title and makes the left title action close the screen. initData then builds the tabs,
 * attaches the adapter and links the tab strip to the pager. Turning to the second or third tab
 * records an analytics event.
 */
package com.zalvodex.acuramanager.page.user;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.widget.NoScrollerViewPager;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.ui.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class MaintainCouponActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;
    @BindView(R.id.store_tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.store_tab_view)
    public NoScrollerViewPager mViewPager;

    public FragmentTabAdapter pagerAdapter;
    public List<String> titles;
    public List<Fragment> fragments;

    @Override
    public void initData() {
        // The adapter is created inside setupTabs, so it must run before setAdapter.
        setupTabs();
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps all three pages alive, so going back to a tab does not rebuild its
        // fragment.
        mViewPager.setOffscreenPageLimit(2);
        // Tabs are built from the adapter's titles, so this must follow setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page indexes 1 and 2 match the statuses given to the fragments in setupTabs;
                // page 0 sends no event.
                if(position ==1){
                    MobclickAgent.onEvent(mActivity, "click_maintenanceCoupon_used");
                }else if(position ==2){
                    MobclickAgent.onEvent(mActivity, "click_maintenceCoupon_notAvailable");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean isUpAnayticsData() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_maintain_coupon);

        ButterKnife.bind(this);
        mTitleBar.setTitleText(getString(R.string.coupon_my_coupon_title));
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void setupTabs(){
        titles = new ArrayList<>();
        titles.add(getString(R.string.coupon_unused));
        titles.add(getString(R.string.coupon_used));
        titles.add(getString(R.string.coupon_unavailable));

        fragments = new ArrayList<>();
        // The status argument equals the tab index, so the title order above must match statuses
        // 0, 1, 2.
        fragments.add(MaintainCouponListFragment.newInstance(0));
        fragments.add(MaintainCouponListFragment.newInstance(1));
        fragments.add(MaintainCouponListFragment.newInstance(2));
        pagerAdapter = new FragmentTabAdapter(this, getSupportFragmentManager(), fragments, titles);
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter here; each list fragment creates its own in its initPresenter.
        return null;
    }
}
