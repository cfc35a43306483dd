/*
 * Hosts three archive list tabs in a pager whose page set depends on the source value passed to
 * newInstance. The source is kept in the arguments and read by initFragments during initData. It
 * is then used to filter count events that relabel the tabs. initView inflates the layout,
 * registers with the default EventBus and posts a page-selected event on every tab change, and
 * onDestroy unregisters. initData needs the tab and pager views that initView sets.
 */
package app.order.archival.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.page.mirror.ArchivalListFragment;
import com.zalvodex.acuramanager.widget.NoScrollerViewPager;

import app.event.CountEvent;
import app.event.PageSelectedEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 档案列表
 */
public class ArchivalPagerFragment extends BaseFragment {
    public TabLayout tabLayout;
    public NoScrollerViewPager viewPager;
    /**
     * Pages in tab order, so list index i is both adapter position i and tab index i;
     * getCurrentFragment and the count labels both rely on this order.
     */
    public List<ArchivalListFragment> fragments;
    public TabPagerAdapter pagerAdapter;
    /**
     * Copied from the arguments in initFragments, zero until then, and compared with the source of
     * each CountEvent.
     */
    public int sourceType;

    public static ArchivalPagerFragment newInstance(int resourceType) {
        ArchivalPagerFragment fragment = new ArchivalPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("source", resourceType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ArchivalListFragment getCurrentFragment() {
        return fragments.get(viewPager.getCurrentItem());
    }

    public final void initFragments() {
        // Needs the arguments bundle that newInstance creates. Any source other than 0, not just
        // 1, selects the second set of pages.
        sourceType = getArguments().getInt("source");
        fragments = new ArrayList<>();
        if (sourceType == 0) {
            fragments.add(ArchivalListFragment.newInstance(0, 0));
            fragments.add(ArchivalListFragment.newInstance(1, 0));
            fragments.add(ArchivalListFragment.newInstance(2, 0));
        } else {
            fragments.add(ArchivalListFragment.newInstance(0, 1));
            fragments.add(ArchivalListFragment.newInstance(1, 1));
            fragments.add(ArchivalListFragment.newInstance(2, 1));
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initFragments();
        // A limit of 2 keeps both neighbours of the middle page alive, so all three list pages
        // stay created.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The adapter supplies no page titles, so the tabs only get text once onNumberEvent sets
        // it.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.layout_pager_tab_list, null);
        tabLayout = mView.findViewById(R.id.tabLayout);
        viewPager = mView.findViewById(R.id.viewPager);
        EventBus.getDefault().register(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Posted on each selection with no position attached; subscribers can ask
                // getCurrentFragment for the page.
                EventBus.getDefault().post(new PageSelectedEvent());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onNumberEvent(CountEvent event) {
        // Expects at least three counts, in tab order; events from the other source are ignored.
        int[] counts = event.getCounts();
        if (sourceType == event.getSource()) {
            // Counts over 999 are capped for display: 1200 shows as 999+, while 57 shows as 57.
            tabLayout.getTabAt(0).setText(String.format(getString(R.string.added_archival), counts[0] > 999 ? "999+" : counts[0] + ""));
            tabLayout.getTabAt(1).setText(String.format(getString(R.string.initialization), counts[1] > 999 ? "999+" : counts[1] + ""));
            tabLayout.getTabAt(2).setText(String.format(getString(R.string.qualified), counts[2] > 999 ? "999+" : counts[2] + ""));
        }
    }

    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
