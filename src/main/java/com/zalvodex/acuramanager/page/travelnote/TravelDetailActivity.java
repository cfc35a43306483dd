/*
 * Shows one travel note in detail. A static starter opens the screen with either a list item (type
 * 0) or just its id (type 1); initData fills the header from what was passed and asks the
 * presenter to load the full note, and showTourInfos then fills the header from the loaded data
 * and renders the HTML body in a WebView. A floating like button chooses between addPraise and
 * removePraise by collectStatus, which onPraiseAdded, onPraiseRemoved and showPraiseCount keep
 * updated, the first two also announcing it over EventBus with the list position. Scrolling slides
 * that button out of or back into view, the title bar's right button shares the note, and
 * long-pressing an image in the body offers to download it. Tourist mode hides the like button and
 * blocks sharing.
 */
package com.zalvodex.acuramanager.page.travelnote;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.umeng.socialize.UMShareAPI;
import com.zalvodex.acuraapisdk.entity.TourBaseInfo;
import com.zalvodex.acuraapisdk.entity.TourInfos;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.widget.CircleImageView;
import com.zalvodex.acuramanager.widget.ObservableScrollView;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.util.ToastUtils;
import app.event.PraiseChangedEvent;
import app.event.TourRefreshEvent;
import app.tour.presenter.TourDetailPresenter2;
import app.tour.view2.TourDetailView;
import app.util.ClickGuard;
import app.util.DensityUtils;
import app.dialog.MapChooserDialog;
import app.dialog.RoundedCornerTransformation;
import app.core.share.ShareHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TravelDetailActivity extends BaseActivity<TourDetailView, TourDetailPresenter2> implements TourDetailView, View.OnClickListener {
    /**
     * Id passed to every presenter call in this class; set in initData from the item or from the
     * extra.
     */
    public String tourId;
    @BindView(R.id.titlebar)
    public TitleBar mTitleBar;
    @BindView(R.id.mIvCover)
    public ImageView mIvCover;
    @BindView(R.id.mIvAuthorHead)
    public CircleImageView mIvAuthorHead;
    @BindView(R.id.mTvAuthor)
    public TextView mTvAuthor;
    @BindView(R.id.tv_travel_title)
    public TextView mTvTravelTitle;
    @BindView(R.id.tv_address)
    public TextView mTvAddress;
    @BindView(R.id.tvDate)
    public TextView mTvDate;
    @BindView(R.id.wv_travel_content)
    public WebView mWebView;
    @BindView(R.id.scrollView)
    public ObservableScrollView mScrollView;
    @BindView(R.id.iv_create)
    public ImageView mIvCreate;
    public TourInfos tourInfos;
    /**
     * position对应游记列表里该item的位置
     */
    public int position;
    public Unbinder unbinder;
    /**
     * 0：传入tourBaseInfo，1：传入tourId
     */
    public int type;
    /**
     * Like state read by the like button: above zero means the next tap removes the praise, zero
     * or less means it adds one. It is 0 until a callback sets it.
     */
    public int collectStatus;
    public TourBaseInfo tourBaseInfo;

    /**
     * Last value passed to slideCreateButton; -1 matches neither View.GONE nor View.VISIBLE, so
     * the first call always animates and repeated calls with the same value return at once.
     */
    public int lastVisibility = -1;

    public static void startWithTourInfo(Context context, int type, @NonNull TourBaseInfo tourBaseInfo, int position) {
        // Without a connection the screen is not opened and only a toast is shown; the call is
        // also dropped when ClickGuard reports a fast click.
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.showToast(context, context.getString(R.string.net_work_error));
            return;
        }
        if (ClickGuard.isFastClick())
            return;
        Intent intent = new Intent();
        intent.setClass(context, TravelDetailActivity.class);
        // These key names must match what initData reads; type decides whether initData uses
        // tourBaseInfo or tourId.
        intent.putExtra("type", type);
        intent.putExtra("tourBaseInfo", tourBaseInfo);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }


    /**
     * Same checks as startWithTourInfo, but only the id is passed, so initData has no list item to
     * fill the header from.
     */
    public static void startWithTourId(Context context, int type, @NonNull String tourId, int position) {

        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.showToast(context, context.getString(R.string.net_work_error));
            return;
        }
        if (ClickGuard.isFastClick())
            return;
        Intent intent = new Intent();
        intent.setClass(context, TravelDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tourId", tourId);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * After a like collectStatus becomes 1, which makes the next tap on the button call
     * removePraise.
     */
    @Override
    public void onPraiseAdded() {
        collectStatus = 1;
        mIvCreate.setImageResource(R.drawable.traveldetail_like_unormal);
        // position identifies the item in the list this screen was opened from, and is sent with
        // the new state of 1.
        EventBus.getDefault().post(new PraiseChangedEvent(1, position));
        EventBus.getDefault().post(new TourRefreshEvent());
    }

    /**
     * Unlike onPraiseAdded, no TourRefreshEvent is posted here.
     */
    @Override
    public void onPraiseRemoved() {
        collectStatus = 0;
        mIvCreate.setImageResource(R.drawable.traveldetail_like_normal);
        EventBus.getDefault().post(new PraiseChangedEvent(0, position));

    }

    /**
     * The count is stored as the toggle state, so any count above zero makes the next tap call
     * removePraise, and zero makes it call addPraise.
     */
    @Override
    public void showPraiseCount(int likeCount) {
        collectStatus = likeCount;
        if (likeCount > 0) {
            mIvCreate.setImageResource(R.drawable.traveldetail_like_unormal);
        } else {
            mIvCreate.setImageResource(R.drawable.traveldetail_like_normal);
        }
    }


    @Override
    public TourDetailPresenter2 initPresenter() {
        return new TourDetailPresenter2(this);
    }

    // visibility 为 View.GONE 时按钮下移隐藏，为 View.VISIBLE 时上移显示
    public final void slideCreateButton(int visibility) {
        if (lastVisibility == visibility) {
            return;
        }
        ObjectAnimator animator = null;
        lastVisibility = visibility;
        // Hiding moves the button down from its place by 60dp and showing moves it from 60dp back
        // to 0, each over 1000 ms. Only translationY changes, never the view's visibility, so a
        // button hidden for a tourist stays hidden while scrolling.
        if (visibility == View.GONE) {
            animator = ObjectAnimator.ofFloat(mIvCreate, "translationY", 0,
                    DensityUtils.dp2px(mActivity, 60));
        } else if (visibility == View.VISIBLE) {
            animator = ObjectAnimator.ofFloat(mIvCreate, "translationY",
                    DensityUtils.dp2px(mActivity, 60), 0);
        }

        // Any visibility other than View.GONE or View.VISIBLE leaves animator null, and this call
        // then throws.
        animator.setDuration(1000);
        animator.start();
    }

    @Override
    public void initData() {
        // type defaults to 0 when the extra is absent. The Glide loads below write into mIvCover
        // and mIvAuthorHead, so the views must already be bound by initView.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tourBaseInfo = (TourBaseInfo) getIntent().getSerializableExtra("tourBaseInfo");
            position = getIntent().getIntExtra("position", 0);
            // tourId comes from the serialized item, so type 0 needs a non-null tourBaseInfo
            // extra.
            tourId = tourBaseInfo.getTourId();
        } else if (type == 1) {
            tourId = getIntent().getStringExtra("tourId");
            position = getIntent().getIntExtra("position", 0);
            // With only an id there is no list item, so a fresh TourBaseInfo is created for the
            // header code below to read; only its address is set, to an empty string.
            tourBaseInfo = new TourBaseInfo();
            tourBaseInfo.setAddress("");
        }
        // 加载封面图片
        DrawableRequestBuilder request = Glide.with(this).load(tourBaseInfo.getCoveUrl());
        request.placeholder(R.drawable.icon_default);
        request.error(R.drawable.icon_default);
        // Corners are rounded with a 5dp radius converted to pixels for this screen's density.
        request.transform(new RoundedCornerTransformation(this, DensityUtils.dp2px(this, 5)));
        request.into(mIvCover);

        DrawableTypeRequest<String> requestBuilder = Glide.with(mActivity)
                .load(tourBaseInfo.getIconUrl());
        requestBuilder.placeholder(R.drawable.icon_default_headimg);
        requestBuilder.error(R.drawable.icon_default_headimg);
        // A SimpleTarget is used instead of the view itself, so the loaded drawable is put into
        // mIvAuthorHead by hand in onResourceReady.
        requestBuilder.into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        mIvAuthorHead.setImageDrawable(resource);
                    }
                });
        // Starts loading the full note by id; the presenter was created with this activity as its
        // TourDetailView.
        mPresenter.loadTourDetail(tourId);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_travel_detail);
        unbinder = ButterKnife.bind(this);
        // Tourists get no login prompt in the title bar and no like button.
        if (ResourcesBeans.isTourist) {
            mTitleBar.touristLoginView.setVisibility(View.GONE);
            mIvCreate.setVisibility(View.GONE);
        } else {
            mIvCreate.setVisibility(View.VISIBLE);
        }

        mIvCreate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // collectStatus picks the request: above zero removes, otherwise adds. The icon
                // and collectStatus change only when the matching callback runs, not here.
                if (collectStatus > 0)
                    mPresenter.removePraise(tourId);
                else
                    mPresenter.addPraise(tourId);
            }
        });
        initWebView();
        //接口回调滚动监听事件
        mScrollView.setScrollListener(new ObservableScrollView.ScrollListener() {
            @Override
            public void onScrolled(int direction) {
                // Scroll direction code 16 brings the button back and code 1 hides it; any other
                // code is ignored, so slideCreateButton only ever receives a value it can animate.
                if (direction == 16) {
                    slideCreateButton(View.VISIBLE);

                } else if (direction == 1) {
                    slideCreateButton(View.GONE);
                }
            }
        });
        // The title bar's right button calls onClick below, which shares the note.
        mTitleBar.setRightClickListener(this);
    }

    public final void initWebView() {
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // For an image hit, the extra is the image's URL, which goes to the save dialog;
                // returning false leaves the long press unconsumed.
                WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                if (null == result)
                    return false;

                int type = result.getType();
                if (type == WebView.HitTestResult.IMAGE_TYPE) {
                    // 处理长按事件
                    String imagePath = result.getExtra();
                    showSaveImage(imagePath);
                }
                return false;
            }
        });

        mWebView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets every touch reach the WebView's own handling.
                return false;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this WebView instead of leaving the app; returning true tells
                // the WebView the load was handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
        });
        WebSettings webSettings = mWebView.getSettings();
        // Single-column layout with a wide viewport and overview mode scales the note's HTML to
        // the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    @Override
    public void showTourInfos(List<TourInfos> data) {
        // A null or empty result changes nothing on screen; otherwise only the first element is
        // used.
        if (data == null || data.size() == 0)
            return;

        mTitleBar.setRightVisibility(true);
        this.tourInfos = data.get(0);

        // In tourist mode, when opened with a list item, its address, cover and title replace the
        // values in the detail.
        if (ResourcesBeans.isTourist && type == 0) {
            this.tourInfos.setAddress(tourBaseInfo.getAddress());
            this.tourInfos.setCoveUrl(tourBaseInfo.getCoveUrl());
            this.tourInfos.setTitle(tourBaseInfo.getTitle());
        }
        // The author name comes from tourBaseInfo, not from the detail, so for type 1 it is
        // whatever the fresh TourBaseInfo holds.
        mTvAuthor.setText(tourBaseInfo.getUserNickName());
        // position is read again from the intent, with the same default of 0.
        position = getIntent().getIntExtra("position", 0);

        DrawableRequestBuilder request = Glide.with(this).load(tourInfos.getCoveUrl());
        request.placeholder(R.drawable.icon_default);
        // Unlike the load in initData, a failed cover load here shows ic_error.
        request.error(R.drawable.ic_error);
        request.transform(new RoundedCornerTransformation(this, DensityUtils.dp2px(this, 5)));
        request.into(mIvCover);
        mTvTravelTitle.setText(this.tourInfos.getTitle());
        mTvAddress.setText(String.format(getString(R.string.travel_address), this.tourInfos.getAddress()));

        DrawableTypeRequest<String> requestBuilder = Glide.with(mActivity)
                .load(this.tourInfos.getIconUrl());
        requestBuilder.placeholder(R.drawable.icon_head_img);
        requestBuilder.into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        mIvAuthorHead.setImageDrawable(resource);
                    }
                });
        String content = this.tourInfos.getContent();
        try {
            // Only the first ten characters of startTime are shown; a shorter string throws, and
            // the catch shows the whole value instead. A 19-character timestamp shows its first 10
            // characters, while a 7-character one is shown unchanged.
            mTvDate.setText(String.format(getString(R.string.travel_date), this.tourInfos.getStartTime().substring(0, 10)));
        } catch (Exception e) {
            e.printStackTrace();
            mTvDate.setText(String.format(getString(R.string.travel_date), tourInfos.getStartTime()));
        }
        // With a null base URL the HTML is loaded as given, encoded as UTF-8; the transparent
        // background lets the screen's own background show behind the text.
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);// 指定输出html
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Tourists only get a hint. Otherwise the share data comes from tourInfos, which
        // showTourInfos sets in the same step that makes the right button visible.
        if (ResourcesBeans.isTourist) {
            ToastUtils.showToast(mActivity, getString(R.string.demo_share_hint));
            return;
        }
        ShareHelper.share(this, tourInfos.getTourUrl(), tourInfos.getTitle(), tourInfos.getDesc(), R.mipmap.ic_launcher_round);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's resources held for this activity.
        UMShareAPI.get(this).release();
    }

    public final void showSaveImage(final String imageUrl) {
        final MapChooserDialog dialog = new MapChooserDialog(mActivity);
        // The dialog uses its own layout with tv_download and tv_cancel, and both buttons share
        // one listener.
        dialog.setContentView(R.layout.dialog_web_image);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_download:
                        // No break here: after the download is started the case falls through to
                        // cancel, so both buttons close the dialog.
                        mPresenter.downloadImage(mActivity, imageUrl);
                    case R.id.tv_cancel:
                        dialog.cancel();
                        break;

                    default:
                        break;
                }
            }
        };
        dialog.findViewById(R.id.tv_download).setOnClickListener(listener);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(listener);
        dialog.show();
        // The window is sized after show(): full width, 92dp high, placed at the bottom of the
        // screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mActivity, 92));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
}
