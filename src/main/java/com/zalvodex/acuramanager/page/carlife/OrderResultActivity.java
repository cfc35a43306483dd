/*
 * Shows an order result screen whose content depends on ResourcesBeans.isTourist, read once when
 * the view is built. There is no presenter, and initData does nothing.
 */
package com.zalvodex.acuramanager.page.carlife;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.widget.TitleBar;

public class OrderResultActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar mTitleBar;

    @BindView(R.id.rl_oder)
    public RelativeLayout rl_oder;


    public Unbinder unbinder;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_result);
        unbinder = ButterKnife.bind(this);
        // For tourists, the title bar's touristLoginView is hidden and rl_oder is shown. For other
        // users, rl_oder is hidden and the title bar is left unchanged.
        if (ResourcesBeans.isTourist)
            mTitleBar.touristLoginView.setVisibility(View.GONE);
        if (ResourcesBeans.isTourist) {
            rl_oder.setVisibility(View.VISIBLE);
        } else {
            rl_oder.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

}
