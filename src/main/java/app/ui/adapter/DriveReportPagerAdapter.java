/*
 * Pages through drive reports trip by trip with a ViewPager that reports an effectively endless
 * page count, creating a fresh TrackPager for each page. attachPager links the pager, starts at
 * the middle page and registers the adapter as page listener, and it must run before
 * setReportInfo. On each selection the swipe direction picks the previous or next trip id and add
 * time from the current DriveReportInfo and hands them to OnTripChangeListener. setReportInfo
 * stores a report and pushes it into the page at the current item, and canScrollLeft/Right let
 * LeftScrollerViewPager block swipes when no neighbouring trip id exists.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalvodex.acuraapisdk.entity.DriveReportInfo;
import com.zalvodex.acuramanager.page.drive.TrackPager;
import com.zalvodex.acuramanager.widget.LeftScrollerViewPager;

public class DriveReportPagerAdapter extends PagerAdapter implements LeftScrollerViewPager.ScrollChecker, ViewPager.OnPageChangeListener, TrackPager.PageSwitchListener {

    public LeftScrollerViewPager pager;
    /**
     * Live TrackPager views keyed by adapter position, kept so setReportInfo can reach the page on
     * screen.
     */
    public SparseArray<TrackPager> pagers;
    public DriveReportInfo reportInfo;
    public final Context context;
    /**
     * Last selected position, compared with the new one in onPageSelected to tell the swipe
     * direction.
     */
    public int currentPage;
    public OnTripChangeListener listener;

    public DriveReportPagerAdapter(Context context) {
        this.context = context;
        pagers = new SparseArray<>();
    }

    @Override
    public boolean canScrollLeft() {
        // A left swipe is allowed only when the report has a non-empty previous trip id; with no
        // report, both directions are blocked.
        if (reportInfo != null && !TextUtils.isEmpty(reportInfo.getPretripid())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean canScrollRight() {
        if (reportInfo != null && !TextUtils.isEmpty(reportInfo.getNexttriid())) {
            return true;
        }
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (listener == null) {
            return;
        }

        String tripid;

        String addTime;

        // A lower position means the swipe went to the left page, so the previous trip is chosen.
        // For example, moving from 1073741823 to 1073741822 picks getPretripid, while moving to
        // 1073741824 picks getNexttriid.
        if (currentPage > position) {
            tripid = reportInfo.getPretripid();
            addTime = reportInfo.getPreAddTime();
        } else {
            tripid = reportInfo.getNexttriid();
            addTime = reportInfo.getNextAddTime();
        }
        listener.onTripChanged(tripid, addTime);
        // Stored after notifying, so the next selection is compared with this page.
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public DriveReportInfo getReportInfo() {
        return reportInfo;
    }

    @Override
    public void onPageSwitch(int direction) {
        int page = pager.getCurrentItem();
        // Direction 0 moves one page back and any other value moves one page forward. The move
        // then reaches onPageSelected just as a swipe would.
        if (direction == 0) {
            pager.setCurrentItem(page - 1);
        } else {
            pager.setCurrentItem(page + 1);
        }
    }

    @Override
    public int getCount() {
        // The page count is effectively unbounded so paging can continue either way; the real
        // limits come from canScrollLeft and canScrollRight.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page object is its own TrackPager view, as returned by instantiateItem.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TrackPager pager = new TrackPager(context);
        container.addView(pager);
        // The adapter receives each page's switch requests through onPageSwitch.
        pager.setOnPageSwitchListener(this);
        pagers.put(position, pager);
        return pager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((TrackPager) object);
        // Keeps pagers limited to pages that are still attached to the ViewPager.
        pagers.remove(position);
    }

    public void setReportInfo(DriveReportInfo reportInfo) {
        this.reportInfo = reportInfo;
        // Needs attachPager to have run and the page at the current item to have been
        // instantiated, or the pager or the lookup is null.
        pagers.get(pager.getCurrentItem()).setReportInfo(reportInfo);
    }

    public void setListener(OnTripChangeListener listener) {
        this.listener = listener;
    }

    public void attachPager(LeftScrollerViewPager pager) {
        this.pager = pager;
        this.pager.setAdapter(this);
        // start in the middle of the page range so paging works in both directions
        currentPage = getCount() / 2;
        this.pager.setCurrentItem(currentPage);
        // Registered after the jump to the middle page, so that initial setCurrentItem does not
        // report a trip change.
        this.pager.addOnPageChangeListener(this);
    }

    public interface OnTripChangeListener {
        void onTripChanged(String newTripId, String addTime);
    }
}
