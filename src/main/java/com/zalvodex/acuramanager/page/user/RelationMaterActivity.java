/*
 * Shows a two-tab screen in which each tab holds its own WebPageFragment, both created with the
 * same argument, inside a pager whose scrolling initView turns off. initFragments builds the page
 * list and adapter. initData then attaches them to the pager and TabLayout and wires a TabStyler,
 * so the selected tab is enlarged and the deselected one shrunk. onResume returns to the first
 * tab, the back key goes to the first tab's fragment, and the corner image opens
 * RelationMeActivity.
 */
package com.zalvodex.acuramanager.page.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.widget.NoScrollerViewPager;

import app.ui.adapter.FragmentTabAdapter;
import app.maintain.web.WebPageFragment;
import account.presenter.EmptyPresenter;
import app.util.TabStyler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RelationMaterActivity extends BaseActivity<Object, EmptyPresenter> {

    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    public NoScrollerViewPager mViewPager;
    @BindView(R.id.relation_me)
    public ImageView mRelationMe;

    /**
     * Filled only by initFragments, in the same order as tabTitles, so page i belongs to title i.
     */
    public List<Fragment> fragments;
    public FragmentTabAdapter pagerAdapter;
    public List<String> tabTitles = Arrays.asList("赚积分", "品牌关怀");
    /**
     * Null until initFragments runs, and onBackPressed dereferences it without a check.
     */
    public WebPageFragment tabFragment;

    public final void initFragments() {
        fragments = new ArrayList<>();
        // Both tabs show the same page content; the back key is routed to the first tab's page.
        tabFragment = WebPageFragment.newInstance("G");
        fragments.add(tabFragment);
        // A pager cannot hold one fragment twice, so the second tab gets its own page; the adapter
        // relies on fragments and tabTitles having equal length.
        fragments.add(WebPageFragment.newInstance("G"));
        pagerAdapter = new FragmentTabAdapter(this,getSupportFragmentManager(),fragments,tabTitles);
    }
    @OnClick({R.id.relation_me})
    public void onRelationMeClicked(View view) {
        int id = view.getId();
        // Only relation_me is bound to this handler, so the check passes for every bound click.
        // RelationMeActivity.start clears the task, so this screen does not stay beneath it.
        if (id == R.id.relation_me) {
            RelationMeActivity.start(this);
        }
    }
    @Override
    public EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void initData() {
        initFragments();
        mViewPager.setAdapter(pagerAdapter);
        // Must follow setAdapter, because setupWithViewPager builds one tab per adapter page; the
        // tabs must exist before TabStyler styles them.
        mTabLayout.setupWithViewPager(mViewPager);
        // 设置标签样式
        TabStyler tabStyler = new TabStyler(mActivity, mTabLayout, tabTitles);
        tabStyler.applyTabSpacing(mTabLayout);
        tabStyler.initTabViews();

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabStyler.enlargeTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tabStyler.shrinkTab(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean isUpAnayticsData() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_relation_mater);
        ButterKnife.bind(this);
        mViewPager.setScroll(false);
        // A limit of 3 is more than the two pages, so both fragments stay created while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(3);
    }
    @Override
    public void onBackPressed() {
        // Back handling is left entirely to the first tab's fragment, and the activity's default
        // back behaviour is not called here.
        tabFragment.backPressed();
    }
    @Override
    public void onResume() {
        super.onResume();

        // Selecting tab 0 on every resume resets the screen to the first tab. If that tab is
        // already selected, only onTabReselected fires, which does nothing.
        if(mTabLayout.getTabCount()>0){
            mTabLayout.getTabAt(0).select();
        }
    }
}
