/*
 * Tabbed mirror home. A non-swipeable pager holds CarLocationFragment, ArchivalInfoFragment,
 * RealViewMirrorFragment and AiDriveFragment, and a bottom radio group picks which one is shown.
 * startMirrorPage sends users with no rearview mirror on record to MirrorInfoActivity instead,
 * while startWithPage opens a given tab by index. The checkedId field remembers the last tab that
 * was accepted. This lets the real-view tab be refused when the mirror's bind state is 2, which
 * opens MirrorInfoActivity and restores the previous tab. setBottomVisibility lets callers hide or
 * show the tab bar.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.page.drive.AiDriveFragment;
import com.zalvodex.acuramanager.widget.NoScrollerViewPager;

public class RealViewMirrorActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener{

    @BindView(R.id.viewPager)
    public NoScrollerViewPager mViewPager;
    @BindView(R.id.rgBottom)
    public RadioGroup mRgBottom;


    /**
     * Each array index matches the pager position that onCheckedChanged sets: 0 location, 1 video,
     * 2 real view, 3 AI drive.
     */
    public BaseFragment[] fragments = new BaseFragment[]{new CarLocationFragment(),new ArchivalInfoFragment(),new RealViewMirrorFragment(),new AiDriveFragment()};

    /**
     * Holds the id of the last tab that was actually shown, which is used to undo a refused
     * selection.
     */
    public int checkedId;
    public static void startMirrorPage(Context context) {
        Intent intent = new Intent();
        if(LoginManager.getInstance().getRearviewMirror() == null){
            intent.setClass(context, MirrorInfoActivity.class);
        } else {
            intent.setClass(context, RealViewMirrorActivity.class);
            intent.putExtra("page", 0);
        }
        context.startActivity(intent);
    }

    public static void startWithPage(Context context, int page) {
        Intent intent = new Intent(context, RealViewMirrorActivity.class);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }
    public void setBottomVisibility(int visibility){
        mRgBottom.setVisibility(visibility);
    }

    @Override
    public void initData() {
        // Page 2 checks rbRealView, 1 checks rbVideo, 3 checks rbAiDrive, and anything else checks
        // rbLocation. Checking fires onCheckedChanged, because initView already set the listener,
        // and that moves the pager.
        int page = getIntent().getIntExtra("page", 0);
        if(page == 2) {
            mRgBottom.check(R.id.rbRealView);
        } else if (page == 1) {
            mRgBottom.check(R.id.rbVideo);
        } else if (page == 3) {
            mRgBottom.check(R.id.rbAiDrive);
        } else {
            mRgBottom.check(R.id.rbLocation);
        }
        // The id is stored again here so the revert in onCheckedChanged has a tab to return to.
        checkedId = mRgBottom.getCheckedRadioButtonId();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_real_view_mirror);
        ButterKnife.bind(this);

        mRgBottom.setOnCheckedChangeListener(this);
        // A limit equal to the page count keeps every fragment alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(fragments.length);
        // Swiping is turned off, so pages change through the radio group.
        mViewPager.setScroll(false);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }


        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public boolean isUpAnayticsData() {
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // An id that matches no case leaves position at 0, the location page.
        int position = 0;
        boolean revertTab = false;
        switch (checkedId) {
            case R.id.rbLocation:
                position = 0;
                break;
            case R.id.rbVideo:
                MobclickAgent.onEvent(this, "click_archivalInformation");
                position = 1;
                break;
            case R.id.rbRealView:
                // Bind state 2 opens MirrorInfoActivity with type 0 and marks the tab to be
                // reverted instead of shown.
                if(LoginManager.getInstance().getRearviewMirror().getBindstate() == 2) {
                    MirrorInfoActivity.startWithType(this,0);
                    revertTab = true;
                } else {
                    MobclickAgent.onEvent(this, "click_mirror_basic_info");
                    position = 2;
                }
                break;
            case R.id.rbAiDrive:
                position = 3;
                MobclickAgent.onEvent(this, "click_mySmartCar");
                break;
        }

        // Re-checking the old tab runs this method again for that id, which moves the pager to its
        // page and stores it.
        if (revertTab) {
            mRgBottom.check(this.checkedId);
        } else {
            mViewPager.setCurrentItem(position);
            this.checkedId = mRgBottom.getCheckedRadioButtonId();
        }
    }
}
