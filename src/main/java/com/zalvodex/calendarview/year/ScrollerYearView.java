/*
 * A vertical, scrollbar-free RecyclerView that shows YearView rows through a YearViewAdapter built
 * from the XML YearView attributes. The constructor reads those attributes and installs a
 * LinearLayoutManager. The adapter is first created when setYearViewClickListener calls
 * updateAdapter, which builds it once, jumps to the middle year and then attaches it.
 * getSelectedMonths reads from that adapter, so the listener has to be set before it is called.
 */
package com.zalvodex.calendarview.year;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.calendarview.R$styleable;
import com.zalvodex.calendarview.SelectedMonths;
import com.zalvodex.calendarview.YearView;

public class ScrollerYearView extends RecyclerView {

    public YearViewClickListener yearViewClickListener;
    public YearViewAdapter adapter;
    public RecyclerView.OnScrollListener scrollerListener;

    /**
     * Left open after the constructor so updateAdapter can pass it to the adapter; it stays null
     * when the view is built in edit mode.
     */
    public TypedArray styledAttributes;

    public ScrollerYearView(Context context) {
        this(context, null);
    }

    public ScrollerYearView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("Recycle")
    public ScrollerYearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor preview no attributes are read and no layout manager is set.
        if (!isInEditMode()) {
            //获取自定义属性
            styledAttributes = context.obtainStyledAttributes(attrs,
                    R$styleable.YearView);
            //布局属性
            this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            //初始化
            initView(context);
        }
    }
    //初始化View
    public void initView(Context context) {
        //设置布局管理器
        this.setLayoutManager(new LinearLayoutManager(context));
        configureScrolling();
        scrollerListener = new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // Treats the first visible child as a YearView; with no children, as on an empty
                // list, it returns early.
                YearView childView = (YearView) view.getChildAt(0);
                if (childView == null) {
                    return;
                }
            }
        };

    }

    public final void updateAdapter() {

        if (adapter == null) {
            // Built only on the first call, so later calls keep the listener and attributes that
            // first call passed in.
            adapter = new YearViewAdapter(getContext(), yearViewClickListener, styledAttributes);
        }
        // 滚动到中间位置
        scrollToPosition(adapter.getYearCount() / 2);
        // The jump above uses integer division, so 201 years gives position 100; the refresh then
        // rebinds every row.
        adapter.notifyDataSetChanged();
    }

    public final void configureScrolling() {
        setVerticalScrollBarEnabled(false);
        setOnScrollListener(scrollerListener);
        setFadingEdgeLength(0);
    }

    public SelectedMonths getSelectedMonths() {
        return adapter.getSelectedMonths();
    }

    public YearViewClickListener getYearViewClickListener() {
        return yearViewClickListener;
    }

    public void setYearViewClickListener(YearViewClickListener listener) {
        this.yearViewClickListener = listener;
        updateAdapter();
        setAdapter(adapter);
    }
}
