package com.zalvodex.acuramanager.page.common;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;

/**
 * 主界面: the page container above the bottom bar (home_bottom_bar).
 */
@SuppressWarnings("rawtypes")
public class MainActivity extends BaseActivity {

    public RadioGroup mRgTab;
    /**
     * 首页未读消息提示
     */
    public View mHomeUnread;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        mRgTab = (RadioGroup) findView(R.id.main_tab_group);
        mHomeUnread = findView(R.id.home_unread_dot);
        mRgTab.check(R.id.tab_home);
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * 刷新首页未读消息提示, count 为未读消息数
     */
    public void refreshHomeFragment(int count) {
        mHomeUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
