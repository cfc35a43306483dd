/*
 * Pages through history tracks date by date with a ViewPager that reports an effectively endless
 * page count, creating a HistroyTrackPager for each page. attachPager links the pager, starts at
 * the middle page and registers the adapter for page changes, and it must run before updateTrack.
 * On each selection the swipe direction picks the previous or next date from the selected
 * TrackListBean and passes it to OnDateChangeListener. updateTrack stores the new track and binds
 * it into the page at the current item, and canScrollLeft/Right block swipes when the bean has no
 * neighbouring date.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalvodex.acuraapisdk.dto.Response.GetTrackListResponse;
import com.zalvodex.acuramanager.page.drive.HistroyTrackPager;
import com.zalvodex.acuramanager.page.drive.TrackPager;
import com.zalvodex.acuramanager.widget.LeftScrollerViewPager;

public class HistoryTrackPagerAdapter extends PagerAdapter implements LeftScrollerViewPager.ScrollChecker, ViewPager.OnPageChangeListener, TrackPager.PageSwitchListener {
    public final Context context;
    /**
     * Set to Integer.MAX_VALUE in the constructor and returned by getCount.
     */
    public int pageCount;
    /**
     * Live pages keyed by adapter position, kept so updateTrack can reach the page on screen.
     */
    public SparseArray<HistroyTrackPager> pagers;
    /**
     * Source of the previous and next dates used for the scroll limits and for page selection.
     * While it is null, both directions are blocked.
     */
    public GetTrackListResponse.TrackListBean selectedTrack;
    public int currentPage;
    public OnDateChangeListener listener;
    public LeftScrollerViewPager pager;

    public HistoryTrackPagerAdapter(Context context) {
        this.context = context;
        pagers = new SparseArray<>();
        pageCount = Integer.MAX_VALUE;
    }

    @Override
    public boolean canScrollLeft() {
        if (selectedTrack != null && !TextUtils.isEmpty(selectedTrack.getPredate())) {
            return true;
        }
        return false;
    }

    @Override
    public boolean canScrollRight() {
        if (selectedTrack != null && !TextUtils.isEmpty(selectedTrack.getNextdate())) {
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

        String date;

        // A lower position means the earlier date. For example, moving from 1073741823 to
        // 1073741822 picks getPredate, while moving to 1073741824 picks getNextdate.
        if (currentPage > position) {
            date = selectedTrack.getPredate();
        } else {
            date = selectedTrack.getNextdate();
        }
        listener.onDateChanged(date);
        // Stored after notifying, so the next selection is compared with this page.
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void onPageSwitch(int direction) {
        int page = pager.getCurrentItem();
        // Direction 0 moves one page back and any other value moves one page forward. The move
        // then triggers onPageSelected as a swipe would.
        if (direction == 0) {
            pager.setCurrentItem(page - 1);
        } else {
            pager.setCurrentItem(page + 1);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        HistroyTrackPager pager = new HistroyTrackPager(context);
        container.addView(pager);
        // Registered by position so destroyItem can remove exactly this entry.
        pagers.put(position, pager);
        return pager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((HistroyTrackPager) object);
        pagers.remove(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged discard and recreate every page
        // instead of keeping the existing ones.
        return POSITION_NONE;
    }

    public void updateTrack(String trackid, GetTrackListResponse.TrackListBean track) {
        selectedTrack = track;
        // Needs attachPager to have run and a live page at the current item, or the pager or the
        // lookup is null.
        pagers.get(pager.getCurrentItem()).bindData(trackid, track);
    }


    public void setListener(OnDateChangeListener listener) {
        this.listener = listener;
    }

    public void attachPager(LeftScrollerViewPager pager) {
        this.pager = pager;
        this.pager.setAdapter(this);
        // start in the middle of the page range so paging works in both directions
        currentPage = getCount() / 2;
        this.pager.setCurrentItem(currentPage);
        // Registered after the initial jump, so starting at the middle page does not report a date
        // change.
        this.pager.addOnPageChangeListener(this);
    }

    public interface OnDateChangeListener {

        void onDateChanged(String newDate);
    }
}
