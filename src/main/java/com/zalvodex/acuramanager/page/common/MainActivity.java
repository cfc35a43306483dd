package com.zalvodex.acuramanager.page.common;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalvodex.acuraapisdk.entity.Popup;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.page.home.HomeFragment;
import com.zalvodex.acuramanager.page.user.HomeActFragment;
import com.zalvodex.acuramanager.page.user.UserFragment;
import com.zalvodex.acuramanager.widget.HkPopupDialog;
import com.zalvodex.acuramanager.widget.PopupDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.event.MainTabEvent;
import app.event.TabChangeEvent;
import app.login.presenter.PopupPresenter;
import app.mvp.view.PopupView;

/**
 * 主界面: the three tabs (home, activity area, user centre) above the bottom bar
 * (home_bottom_bar), and the home pop-ups.
 */
public class MainActivity extends BaseActivity<PopupView, PopupPresenter> implements PopupView {

    public RadioGroup mRgTab;
    /**
     * 首页未读消息提示
     */
    public View mHomeUnread;

    public HomeFragment homeFragment;
    public HomeActFragment homeActFragment;
    public UserFragment userFragment;
    /**
     * Tab order: 0 home, 1 activity area, 2 user centre (the index MainTabEvent carries).
     */
    public Fragment[] fragments;
    public int[] tabIds = {R.id.tab_home, R.id.tab_act, R.id.tab_me};

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        mRgTab = (RadioGroup) findView(R.id.main_tab_group);
        mHomeUnread = findView(R.id.home_unread_dot);

        homeFragment = new HomeFragment();
        homeActFragment = new HomeActFragment();
        userFragment = new UserFragment();
        fragments = new Fragment[]{homeFragment, homeActFragment, userFragment};
        // All tabs are added at once and only shown or hidden later, so each keeps its state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.main_container, fragment);
            if (fragment != homeFragment) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNow();

        mRgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < tabIds.length; i++) {
                    if (tabIds[i] == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        mRgTab.check(R.id.tab_home);
    }

    public void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == position) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitNow();
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        // Tourists have no session, so the pop-ups are not asked for.
        if (!ResourcesBeans.isTourist) {
            mPresenter.loadPopup();
            mPresenter.loadHkPopup();
        }
    }

    @Override
    public PopupPresenter initPresenter() {
        return new PopupPresenter(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 刷新首页未读消息提示, count 为未读消息数
     */
    public void refreshHomeFragment(int count) {
        mHomeUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        homeFragment.updateMsgBadge(count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(MainTabEvent event) {
        if (event.getPosition() >= 0 && event.getPosition() < tabIds.length) {
            mRgTab.check(tabIds[event.getPosition()]);
        }
    }

    /**
     * "More activities" on the home page: the activity area tab, at the page the event names.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabChangeEvent(TabChangeEvent event) {
        mRgTab.check(R.id.tab_act);
        if (homeActFragment.mViewPager != null) {
            homeActFragment.mViewPager.setCurrentItem(event.getPosition());
        }
    }

    @Override
    public void showPopup(Popup popup) {
        new PopupDialog(this, popup).show();
    }

    /**
     * Flag 1 shows the page at popUrl in the web pop-up; closing it reports the page back.
     */
    @Override
    public void showHkPopup(int flag, final String popUrl) {
        if (flag == 1) {
            HkPopupDialog dialog = new HkPopupDialog(this, popUrl);
            dialog.setCloseListener(new HkPopupDialog.CloseListener() {
                @Override
                public void close() {
                    mPresenter.dismissPopup(popUrl);
                }
            });
            dialog.show();
        }
    }
}
