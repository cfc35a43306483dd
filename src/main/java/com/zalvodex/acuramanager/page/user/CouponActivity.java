/*
 * Shows the user's coupons in three tabs, unused, used and expired, each a CouponListFragment in a
 * ViewPager linked to a TabLayout. The screen registers with EventBus in initData and unregisters
 * in onDestroy. CouponRefreshEvent makes each coupon list reload, and SelectTabEvent switches to
 * the tab at a given index. onResume selects the first tab the first time the screen resumes.
 */
package com.zalvodex.acuramanager.page.user;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.ui.adapter.FragmentTabAdapter;
import app.event.CouponRefreshEvent;
import app.event.SelectTabEvent;
import app.maintain.web.CouponListFragment;
import account.presenter.CouponPresenter;
import app.ui.callback.CouponListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CouponActivity extends BaseActivity<CouponListener, CouponPresenter> {

    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R.id.titlebar)
    public TitleBar mTitle_bar;
    public FragmentTabAdapter pagerAdapter;
    public List<Fragment> fragments;
    public List<String> titles;
    /**
     * Set after the first tab is selected, so later resumes keep the tab the user was on.
     */
    private boolean mInitialTabSelected;

    @Override
    public CouponPresenter initPresenter() {
        return new CouponPresenter();
    }

    /**
     * Titles and fragments are added in the same order, because the adapter pairs them by index:
     * index 0 is unused, 1 is used, 2 is expired.
     */
    public final void initTabs() {
        titles = new ArrayList<>();
        titles.add(getString(R.string.coupon_unuse));
        titles.add(getString(R.string.coupon_used));
        titles.add(getString(R.string.coupon_disable));
        fragments = new ArrayList<>();
        fragments.add(CouponListFragment.newInstance("unused"));
        fragments.add(CouponListFragment.newInstance("used"));
        fragments.add(CouponListFragment.newInstance("expired"));
        pagerAdapter = new FragmentTabAdapter(this, getSupportFragmentManager(), fragments, titles);
    }

    @Override
    public void initData() {
        initTabs();
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        mTitle_bar.setTitleText(getString(R.string.coupon_mine));
        mTitle_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With three pages and a limit of 3, all pages are created and kept alive, so a refresh
        // event reaches every list.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    public boolean isUpAnayticsData() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no events are delivered while the activity is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onNewMessageEvent(CouponRefreshEvent event) {
        // Goes through the fragment manager's live list, not the fragments field, and refreshes
        // each CouponListFragment it finds.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null || fragments.size() == 0)
            return;
        for (int i = 0; i < fragments.size(); i++) {
            Fragment frag = fragments.get(i);
            if (frag instanceof CouponListFragment) {
                ((CouponListFragment) fragments.get(i)).refreshList();
            }
        }
    }

    /**
     * Priority 1 makes EventBus deliver this before lower-priority subscribers to the same event
     * on the same thread.
     */
    @Subscribe(priority = 1)
    public void onShowMessageEvent(SelectTabEvent event){
        mTabLayout.getTabAt(event.getTabIndex()).select();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking the tab count avoids calling getTabAt(0) before the tabs have been set up.
        if (!mInitialTabSelected && mTabLayout.getTabCount() > 0){
            mTabLayout.getTabAt(0).select();
            mInitialTabSelected = true;
        }
    }
}
