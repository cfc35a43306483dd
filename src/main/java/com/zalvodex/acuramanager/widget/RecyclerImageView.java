/*
 * Shows a paged strip of images, loaded either from URLs or from drawable resource ids, with
 * optional indicator dots, a title line and a corner badge for each page. setImageUrls or
 * setImageData stores the lists, builds the dots (or only records pageCount) and then calls
 * setupAdapter. setupAdapter installs either a near-endless looping adapter, started far into its
 * range, or a plain adapter bounded by the URL list. onPageSelected maps each pager position back
 * to a real index through pageCount so that the dot and title follow the page. Auto play is a
 * runnable that handler posts every 5000 ms to advance one page; onTouch pauses and resumes it,
 * and detaching clears it.
 */
package com.zalvodex.acuramanager.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.dialog.RoundedCornerTransformation;

import com.zalvodex.acuramanager.R;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.util.List;

public class RecyclerImageView extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnTouchListener {

    public ViewPager viewPager;
    public RadioGroup indicatorGroup;
    /**
     * Beyond the network images, imageUrls.size() also gives the page count of the non-looping
     * adapter and the modulus for click indexes in the looping one.
     */
    public List<String> imageUrls;
    /**
     * Drawable ids read by both adapters when useNetworkImages is false; the field is public and
     * nothing here assigns it, so a caller sets it directly.
     */
    public int[] imageResIds;
    public OnItemClickListener itemClickListener;
    public boolean useNetworkImages = false; // 判断是使用网络图片还是本地图片
    public LoopPagerAdapter loopAdapter;
    public ImagePagerAdapter imageAdapter;
    public Context context;
    /**
     * Set to null in onDetachedFromWindow; startAutoPlay creates a new one when it is needed again.
     */
    public Handler handler = new Handler();
    /**
     * Real number of pages. It is the modulus in onPageSelected and the guard in autoPlayRunnable,
     * and it stays 0 until one of the setters runs.
     */
    public int pageCount;
    public TextView titleView;
    public List<String> titles;//页面对应的标题
    public List<Integer> badges;//页面对应的角标状态   1表示有   0表示没有
    public RecyclerImageView(Context context) {
        this(context, null);
    }

    public RecyclerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this frame and looks up the pager, dot group and title; registering
     * itself as page listener is what keeps dots and title in step with the pager.
     */
    public RecyclerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.item_simple_image_vp, this);       //绑定布局文件
        viewPager = (ViewPager) findViewById(R.id.vp);
        indicatorGroup = (RadioGroup) findViewById(R.id.radio_group);
        titleView = (TextView) findViewById(R.id.tv_title);
        viewPager.addOnPageChangeListener(this);
    }
    /**
     * Returns only the looping adapter; it stays null when setupAdapter chose the non-looping one.
     */
    public LoopPagerAdapter getmAdapter(){
        return loopAdapter;
    }
    /**
     * 准备要显示的圆点
     */
    public final void buildIndicators(RadioGroup radioGroup, int pointCount) {
        // A zero or negative count leaves the existing dots and pageCount untouched.
        if (pointCount <= 0) {
            return;
        }

        radioGroup.removeAllViews();
        // Recorded here so that onPageSelected can reduce looping positions; for example, 4 URLs
        // give 4 dots and pageCount 4.
        pageCount = pointCount;
        // A single LayoutParams instance, with 10 px side margins, is shared by every dot.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 10, 0);
        params.gravity = Gravity.CENTER;
        for (int i = 0; i < pointCount; i++) {
            RadioButton point = new RadioButton(context);
            point.setButtonDrawable(R.drawable.shape_home_point);
            point.setLayoutParams(params);
            // Dots only mirror the current page, so they do not react to taps.
            point.setClickable(false);
            radioGroup.addView(point, params);
        }
        //设置默认选中  即第0个
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
    }

    /**
     * 使用网址数据作为imageView数据源，并附带角标状态
     */
    public void setImageData(List<Integer> badges, List<String> images, List<String> titles, OnItemClickListener itemClickListener, boolean isShowIndicator, boolean isAutoScroll, boolean isCircleScroll) {
        // The network flag is set before the empty checks, so it stays true even when the call
        // returns early.
        this.useNetworkImages = true;
        // Returns without changing any state when images is null or empty or badges is empty;
        // badges must not be null, since its size is read.
        if (images == null || images.size() == 0||badges.size()==0) {
            return;
        }
        this.imageUrls = images;
        this.titles = titles;
        // Stored badges make LoopPagerAdapter show or hide each page's corner image; the plain
        // adapter ignores them.
        this.badges=badges;
        this.itemClickListener = itemClickListener;
        if (isShowIndicator) {       //根据图片url的大小获取新的点数显示在页面上
            buildIndicators(indicatorGroup, images.size());
        } else {     //不更新圆点，只记录总页数
            pageCount = images.size();
        }
        // Must come after the lists and pageCount are set, because the adapters read them as soon
        // as the pager asks for pages.
        setupAdapter(isAutoScroll, isCircleScroll);
    }

    /**
     * 使用网址数据作为imageView数据源
     */
    public void setImageUrls(List<String> images, List<String> titles, OnItemClickListener itemClickListener, boolean isShowIndicator, boolean isAutoScroll, boolean isCircleScroll) {
        this.useNetworkImages = true;
        if (images == null || images.size() == 0) {
            return;
        }
        // badges is left as it was, so badges from an earlier setImageData call still apply to the
        // looping adapter.
        this.imageUrls = images;
        this.titles = titles;
        this.itemClickListener = itemClickListener;
        if (isShowIndicator) {       //根据图片url的大小获取新的点数显示在页面上
            buildIndicators(indicatorGroup, images.size());
        } else {     //不更新圆点，只记录总页数
            pageCount = images.size();
        }
        setupAdapter(isAutoScroll, isCircleScroll);
    }

    /**
     * 更新当前title文本
     */
    public final void updateTitle(int position) {
        // titles must be non-null and hold an entry at position; an empty or null entry clears the
        // text instead of leaving the previous page's title.
        if (!TextUtils.isEmpty(titles.get(position))) {
            titleView.setText(titles.get(position));
        } else {
            titleView.setText("");
        }
    }

    /**
     * The looping adapter reports Integer.MAX_VALUE / 2 pages, so starting at imageUrls.size() *
     * 10000 leaves room to swipe backwards. That start is a multiple of the list size, so it maps
     * to real index 0; for example, 3 images start at 30000, matching the first dot that
     * buildIndicators checks. Auto play is started only in the looping branch.
     */
    public final void setupAdapter(boolean isAutoScroll, boolean isCircleScroll) {
        if (isCircleScroll) {
            loopAdapter = new LoopPagerAdapter();
            viewPager.setAdapter(loopAdapter);
            viewPager.setCurrentItem(imageUrls.size() * 10000);

            if (isAutoScroll) {
                // Removing any pending runnable first stops repeated calls from queueing two
                // chains that would advance pages twice per interval.
                stopAutoPlay();
                startAutoPlay();
            }

        } else {
            imageAdapter = new ImagePagerAdapter();
            viewPager.setAdapter(imageAdapter);
            viewPager.setCurrentItem(0);

        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every callback and message on this handler, including
        // autoPlayRunnable, so nothing runs against the detached view.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Converts the virtual looping position back to a real index. The dot is only updated when
     * titles is set and a dot was built for that index.
     */
    @Override
    public void onPageSelected(int position) {
        // For example, position 30002 with pageCount 3 gives index 2. In non-looping mode the
        // position is already real, so the modulus leaves it unchanged.
        int currentPosition = position % pageCount;
        if (titles != null) {
            RadioButton child = (RadioButton) indicatorGroup.getChildAt(currentPosition);
            if (child != null) {
                child.setChecked(true);
            }
            // updateTitle reads titles.get(currentPosition), so titles needs at least pageCount
            // entries.
            updateTitle(currentPosition);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {        //按住ViewPage停止该页面的自动切换图片
            // Placing default above ACTION_CANCEL makes down, move and cancel share the stop
            // branch; a cancelled gesture does not restart auto play.
            default:
            case MotionEvent.ACTION_CANCEL:
                stopAutoPlay();
                break;

            case MotionEvent.ACTION_UP:
                startAutoPlay();
                break;
        }

        return false;
    }

    /**
     * Each call posts one more delayed run and does not remove earlier ones, so callers pair it
     * with stopAutoPlay, as setupAdapter does.
     */
    public final void startAutoPlay() {
        // Recreates the handler that onDetachedFromWindow dropped.
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(autoPlayRunnable, 5000);
    }

    public final void stopAutoPlay() {
        // After detach the handler is null and there is nothing queued to remove.
        if (handler != null) {
            handler.removeCallbacks(autoPlayRunnable);
        }
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    /**
     * Advances one page and reposts itself every 5000 ms, forming a chain that ends only through
     * stopAutoPlay or detach. It calls handler directly, and detach removes it before clearing
     * handler.
     */
    public Runnable autoPlayRunnable = new Runnable() {

        @Override
        public void run() {
            // pageCount 0 means no data was set; returning without reposting ends the chain.
            if (pageCount > 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                handler.postDelayed(autoPlayRunnable, 5000);
            }
        }
    };

    /**
     * 该方式实现了无限循环的ViewPager
     */
    public class LoopPagerAdapter extends PagerAdapter {

        /**
         * 总页数
         */
        @Override
        public int getCount() {
            // Effectively endless; every position is reduced modulo the real list size before it
            // is used.
            return Integer.MAX_VALUE / 2;
        }

        /**
         * 判断view是否对应该Object
         */
        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key, so comparing identity is
            // enough.
            return view == o;
        }

        @SuppressLint("NewApi")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each position inflates a fresh page; views are not reused, and destroyItem only
            // removes them.
            View vv = LayoutInflater.from(context).inflate(R.layout.item_home, null);
            ImageView imageView = (ImageView) vv.findViewById(R.id.item_image_iv);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Badges cycle on their own list size, so they need not match the image count; for
            // example, 2 badges over 3 images use index position % 2. Only the value 1 shows the
            // corner image, and any other value hides it.
            if (badges!=null&&badges.size()>0){
                Integer badge=badges.get(position % badges.size());
                ImageView corner_image = (ImageView) vv.findViewById(R.id.corner_image);
                if (badge==1){
                    corner_image.setVisibility(VISIBLE);
                }else {
                    corner_image.setVisibility(GONE);
                }
            }
            container.addView(vv);
            // Both branches apply the same placeholder, error image, rounded-corner transform and
            // no fade; they differ only in the source, a URL or a drawable id, each picked by
            // position modulo its own list length.
            if (useNetworkImages) {
                DrawableRequestBuilder request = Glide.with(context)
                        .load(imageUrls.get(position % imageUrls.size()));
                request.placeholder(R.drawable.shape_default_image);
                request.transform(new RoundedCornerTransformation(context));
                request.error(R.drawable.shape_default_image);
                request.dontAnimate();
                request.into(imageView);
            } else {
                DrawableRequestBuilder request = Glide.with(context)
                        .load(imageResIds[position % imageResIds.length]);
                request.placeholder(R.drawable.shape_default_image);
                request.transform(new RoundedCornerTransformation(context));
                request.error(R.drawable.shape_default_image);
                request.dontAnimate();
                request.into(imageView);
            }
            // The click maps the virtual position back through imageUrls.size(), so the listener
            // gets a real index, such as 1 for position 30001 with 3 images.
            if (itemClickListener != null) {
                imageView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(position % imageUrls.size());        //计算真实点击了哪个图
                    }
                });
            }
            return vv;
        }

        /**
         * Removing the view undoes container.addView from instantiateItem; without it, pages would
         * pile up in the pager as the user swipes.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    /**
     * 不循环的ViewPager
     */
    public class ImagePagerAdapter extends PagerAdapter {

        /**
         * 总页数
         */
        @Override
        public int getCount() {
            // The page count comes from imageUrls even when drawable ids are being loaded.
            return imageUrls.size();
        }

        /**
         * 判断view是否对应该Object
         */
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @SuppressLint("NewApi")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Pages here are bare ImageViews with no badge, placeholder, error image or rounded
            // corners, unlike in the looping adapter.
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView);
            if (useNetworkImages) {
                DrawableRequestBuilder request = Glide.with(context)
                        .load(imageUrls.get(position));
                request.dontAnimate();
                request.into(imageView);
            } else {
                DrawableRequestBuilder request = Glide.with(context)
                        .load(imageResIds[position]);
                request.dontAnimate();
                request.into(imageView);
            }

            if (itemClickListener != null) {
                imageView.setOnClickListener(new OnClickListener() {      //传递当前页面

                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(position);
                    }
                });
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((ImageView) object);
        }
    }

    /**
     * Receives the real index of the tapped image, 0 to size minus one, from both adapters.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
