/*
 * Hosts the ranking list in a single-tab pager. initView reads a DataBean from the intent extras
 * under "param" and uses the first entry of getIsActivityParamsByUrl as the bar title. initData
 * builds one TravelRankListFragment of type "rank_day" from that bean and links the pager to the
 * tab layout. The tab row stays hidden, and onResume selects the first tab whenever one exists.
 */
package com.zalvodex.acuramanager.page.travelnote;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.DataBean;
import com.zalvodex.acuramanager.widget.NoScrollerViewPager;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.ui.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 排行榜
 */
public class TravelRankListActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.mTabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    public NoScrollerViewPager mViewPager;
    public Unbinder unbinder;
    public DataBean paramData;
    public FragmentTabAdapter pagerAdapter;
    public List<String> tabTitles;
    public List<Fragment> fragments;
    public String title;

    /**
     * Titles and fragments are parallel lists; index 0 of each forms the only tab.
     */
    public final void initTabs() {
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.everyday));
        fragments = new ArrayList<>();
        fragments.add(TravelRankListFragment.newInstance("rank_day", paramData));
        pagerAdapter = new FragmentTabAdapter(this, getSupportFragmentManager(), fragments, tabTitles);
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen has no presenter, so the base class is given null.
        return null;
    }

    @Override
    public void initData() {
        initTabs();
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.tour_activity_rank_list);
        unbinder = ButterKnife.bind(this);
        // initTabs reads paramData, so this has to run before initData; it throws if the intent
        // has no extras.
        paramData = (DataBean) getIntent().getExtras().getSerializable("param");

        mTabLayout.setVisibility(View.GONE);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ArrayList<String> urls = paramData.getIsActivityParamsByUrl();
        // With no entries, title stays null and the bar gets null as its text.
        if (urls != null && urls.size() >= 1) {
            title = urls.get(0);
        }
        mTitleBar.setTitleText(title);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTabLayout.getTabCount() > 0) {
            mTabLayout.getTabAt(0).select();
        }
    }
}
