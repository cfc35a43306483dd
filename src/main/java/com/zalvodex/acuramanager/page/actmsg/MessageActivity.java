package com.zalvodex.acuramanager.page.actmsg;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalvodex.acuraapisdk.dto.Response.UnreadResponse;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.event.MessageRefreshEvent;
import app.mvp.message.UnreadPresenter;
import app.push.view.UnreadView;
import app.ui.adapter.BadgeTabAdapter;

/**
 * Message centre: the app messages ("system,care") and the car messages ("alarm") in two
 * MsgListFragment tabs, each tab with an unread badge.
 */
public class MessageActivity extends BaseActivity<UnreadView, UnreadPresenter> implements UnreadView {

    public TabLayout mTabLayout;
    public ViewPager mViewPager;
    public BadgeTabAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * One count per tab, in the same order as fragments and titles: index 0 is app messages, index
     * 1 is car messages.
     */
    public List<Integer> badgeCounts = new ArrayList<>(Arrays.asList(0, 0));

    @Override
    public UnreadPresenter initPresenter() {
        return new UnreadPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_message);
        TitleBar titleBar = findView(R.id.titleBar);
        titleBar.setTitleText(getString(R.string.msg_center));
        mTabLayout = findView(R.id.tab_layout);
        mViewPager = findView(R.id.view_pager);
    }

    @Override
    public void initData() {
        // The order here fixes the tab order and the badgeCounts index of each tab.
        fragments.add(MsgListFragment.newInstance("system,care"));
        fragments.add(MsgListFragment.newInstance("alarm"));
        List<String> titles = Arrays.asList(getString(R.string.app_msg), getString(R.string.car_msg));
        pagerAdapter = new BadgeTabAdapter(this, getSupportFragmentManager(), fragments, titles, badgeCounts);
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        showTabViews();
        // Registered only after the fragments and the adapter exist, because onMessageRefresh uses
        // both. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        loadUnreadCount();
    }

    /**
     * Asks the server how many messages are unread; the answer redraws the tab badges.
     */
    public void loadUnreadCount() {
        mPresenter.loadUnread(mActivity);
    }

    /**
     * The server counts every unread message of the user; the app messages tab shows that count.
     */
    @Override
    public void showUnread(UnreadResponse.UnreadData unreadData) {
        if (unreadData == null) {
            return;
        }
        // Only the app messages count changes. The car messages badge keeps its initial 0.
        badgeCounts.set(0, unreadData.getCount());
        showTabViews();
    }

    private void showTabViews() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // The old custom view is removed before the fresh one built from the current counts is
            // set.
            tab.setCustomView(null);
            tab.setCustomView(pagerAdapter.getTabView(i));
        }
    }

    /**
     * A push message arrived or was read elsewhere: the lists and the count are loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRefresh(MessageRefreshEvent event) {
        for (Fragment fragment : fragments) {
            // Fragments not yet added are skipped. The count reloads in any case.
            if (fragment.isAdded()) {
                ((MsgListFragment) fragment).refreshList();
            }
        }
        loadUnreadCount();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
