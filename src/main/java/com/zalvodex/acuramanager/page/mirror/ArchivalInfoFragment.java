/*
 * Hosts two ArchivalPagerFragment pages, created with arguments 0 and 1, in a pager whose swiping
 * is turned off, so the radio group is the shown way to change page: the cloud button selects page
 * 0 and any other button selects page 1. The title bar's right button puts the current page's
 * inner fragment into edit mode, and setEditMode here hides that button and the activity's bottom
 * bar while editing. Each page change posts a PageSelectedEvent on the default EventBus and logs
 * an analytics event. The pages list is filled in delayLoad, so the adapter and the title bar
 * click both depend on delayLoad having run.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.widget.NoScrollerViewPager;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.event.PageSelectedEvent;
import app.order.archival.fragment.ArchivalPagerFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ArchivalInfoFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.mRadioButtons)
    public RadioGroup mRadioGroup;

    @BindView(R.id.mViewPager)
    public NoScrollerViewPager mViewPager;

    @BindView(R.id.mTitleBar)
    public TitleBar mTitleBar;

    /**
     * Backs the pager adapter by index; it is empty until delayLoad adds the two pages, whose
     * indexes match the pager positions and the radio choices.
     */
    public List<ArchivalPagerFragment> pages = new ArrayList<>();

    @Override
    public BasePresenter initPresenter() {
        // No presenter, because this fragment only hosts the pages.
        return null;
    }

    @Override
    public boolean delayLoad() {
        // The argument given to each page equals its pager position, which onCheckedChanged and
        // the title bar click rely on.
        pages.add(ArchivalPagerFragment.newInstance(0));
        pages.add(ArchivalPagerFragment.newInstance(1));
        // The child fragment manager is used because the pages are nested inside this fragment.
        mViewPager.setAdapter(new ArchivalPagerAdapter(getChildFragmentManager()));
        return super.delayLoad();
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public View initView(LayoutInflater layoutInflater) {
        mView = layoutInflater.inflate(R.layout.fragment_archival, null);
        ButterKnife.bind(this,mView);
        // Tourist sessions hide the title bar's tourist login view.
        if(ResourcesBeans.isTourist){
            mTitleBar.touristLoginView.setVisibility(View.GONE);
        }
        // Swipe paging is off, so page changes come from setCurrentItem calls.
        mViewPager.setScroll(false);
        mRadioGroup.setOnCheckedChangeListener(this);
        mTitleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current item indexes straight into pages; with both pages added in delayLoad
                // it is 0 or 1.
                int currentItem = mViewPager.getCurrentItem();
                pages.get(currentItem).getCurrentFragment().setEditMode(true);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Posted on every selection before the analytics call; list fragments subscribe to
                // PageSelectedEvent and may leave edit mode.
                EventBus.getDefault().post(new PageSelectedEvent());
                if (position == 0) {
                    MobclickAgent.onEvent(mContext, "click_archivesPicture");
                } else if (position == 1) {
                    MobclickAgent.onEvent(mContext, "click_archivesAllVideo");
                } else if (position == 2) {
                    MobclickAgent.onEvent(mContext, "click_archivesSecurityVideo");
                }
            }
        });
        return mView;
    }

    /**
     * Edit mode hides the title bar's right button and, through the hosting activity, the bottom
     * bar; leaving it shows both again. The host activity must be a RealViewMirrorActivity for the
     * cast to hold.
     */
    public void setEditMode(boolean editMode) {
        if (editMode) {
            mTitleBar.setRightVisibility(false);
            ((RealViewMirrorActivity) getActivity()).setBottomVisibility(View.GONE);
        } else {
            mTitleBar.setRightVisibility(true);
            ((RealViewMirrorActivity) getActivity()).setBottomVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than mRadioCloud selects page 1, so only two choices are handled.
        if (checkedId == R.id.mRadioCloud) {
            mViewPager.setCurrentItem(0);
            MobclickAgent.onEvent(mContext, "click_cloudArchives");
        } else {
            mViewPager.setCurrentItem(1);
            MobclickAgent.onEvent(mContext, "click_localArchives");
        }
    }

    /**
     * Serves the prebuilt pages list by position; the count is the list size, 2 after delayLoad.
     */
    public class ArchivalPagerAdapter extends FragmentStatePagerAdapter {

        public ArchivalPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

    }
}
