/*
 * Hosts three tabbed list pages in a ViewPager under a title bar, each page an
 * ActivityAreaListFragment created with the key "unused", "used" or "expired". initView inflates
 * and binds the layout and, in tourist mode, turns the title bar's left text into an exit back to
 * login. initData then builds the tab lists, attaches the adapter, links the tab strip and
 * preselects the second tab. Selecting that second page reports an analytics event, and the title
 * bar's right action opens the user's own activity list.
 */
package com.zalvodex.acuramanager.page.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.page.common.LoginActivity;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.ui.adapter.FragmentTabAdapter;
import app.maintain.web.ActivityAreaListFragment;
import account.presenter.EmptyPresenter;

import java.util.ArrayList;
import java.util.List;

public class HomeActFragment extends BaseFragment<Object, EmptyPresenter> {

    @BindView(R.id.store_tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.store_tab_view)
    public ViewPager mViewPager;
    @BindView(R.id.title_bar)
    public TitleBar mTitle_bar;

    public FragmentTabAdapter pagerAdapter;
    /**
     * titles and fragments are parallel lists: the title at index i labels the page at index i.
     */
    public List<String> titles;
    public List<Integer> badgeCounts;
    public List<Fragment> fragments;

    @Override
    public EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    public final void initTabs() {
        titles = new ArrayList<>();
        titles.add(getString(R.string.unused));
        titles.add(getString(R.string.used));
        titles.add(getString(R.string.expired));

        fragments = new ArrayList<>();
        fragments.add(ActivityAreaListFragment.newInstance("unused"));
        fragments.add(ActivityAreaListFragment.newInstance("used"));
        fragments.add(ActivityAreaListFragment.newInstance("expired"));

        badgeCounts = new ArrayList<>();
        badgeCounts.add(0);
        badgeCounts.add(0);
        badgeCounts.add(0);

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // host activity.
        pagerAdapter = new FragmentTabAdapter(mContext, getChildFragmentManager(), fragments, titles);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The lists and adapter must exist before setAdapter below, so this call comes first.
        initTabs();
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to follow
        // setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
        if(mTabLayout.getTabCount()>0){
            // Opens on index 1, the "used" page, rather than the first tab.
            mTabLayout.getTabAt(1).select();
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 1 is the "used" page; other pages send no event. The preselection above
                // happens before this listener is added, so it is not reported.
                if(position==1){
                    MobclickAgent.onEvent(mContext, "click_area_carry_activities");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated with a null parent; ButterKnife then fills the three @BindView fields from this
        // view.
        mView = inflater.inflate(R.layout.fragment_home_act, null);
        ButterKnife.bind(this, mView);
        if (ResourcesBeans.isTourist) {
            mTitle_bar.touristLoginView.setVisibility(View.GONE);
            mTitle_bar.setLeftVisibility(true);
            mTitle_bar.getTvLeft().setText("退出演示");
            mTitle_bar.getTvLeft().setCompoundDrawables(null, null, null, null);
            mTitle_bar.getTvLeft().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeActFragment.this.startActivity(new Intent(HomeActFragment.this.getActivity(),
                            LoginActivity.class));
                    // Finishing the host activity keeps back navigation from returning to the
                    // demo.
                    HomeActFragment.this.getActivity().finish();
                }
            });

        }

        mTitle_bar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right action is set whether or not tourist mode is on.
                mContext.startActivity(new Intent(mContext, MyActListActivity.class));
            }
        });
        return mView;
    }
}
