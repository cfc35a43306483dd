/*
 * Shows a paged, pull-to-refresh list of tour notes that can be filtered by tag and sort order,
 * liked, opened and created from. Loads go through the presenter: onRefresh resets page to 1,
 * onLoadMore advances it, and the answers arrive in showTours or in showError, which gives a
 * failed page back. The filter popup, message event type 256 and onNewIntent all end in
 * autoRefresh, so a filter change reloads with the current tagIds and sortIndex. Like counts
 * change only locally, through onStatusChanged and onStatusUpdated, which are called as
 * TourDetailView callbacks and from PraiseChangedEvent on the EventBus.
 */
package com.zalvodex.acuramanager.page.travelnote;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvodex.acuraapisdk.entity.TourBaseInfo;
import com.zalvodex.acuraapisdk.entity.TourInfoTag;
import com.zalvodex.acuraapisdk.entity.TourSortWay;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.TravelAdapter;
import com.zalvodex.acuramanager.base.BaseActivity;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;
import com.zalvodex.acuramanager.widget.TitleBar;

import app.util.ToastUtils;
import app.event.MessageEvent;
import app.event.PraiseChangedEvent;
import app.ui.adapter.base.BaseRecyclerAdapter;
import app.tour.view.TourDetailView;
import app.tour.presenter.TourListPresenter2;
import app.util.DensityUtils;
import app.dialog.TourFilterPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 踏行列表
 */
public class TravelListActivity extends BaseActivity<TourDetailView, TourListPresenter2> implements TourDetailView, SwipeRecyclerView.OnPullListener {
    @BindView(R.id.titleBar)
    public TitleBar mTitleBar;
    @BindView(R.id.tv_classify)
    public TextView mTvClassify;
    @BindView(R.id.iv_classify)
    public ImageView mIvClassify;
    @BindView(R.id.ll_classify)
    public LinearLayout mLlClassify;
    @BindView(R.id.mSwipeRecyclerView)
    public SwipeRecyclerView mSwipeRecyclerView;
    /**
     * Taken from mSwipeRecyclerView in initView; initData needs it set before it attaches the
     * adapter.
     */
    public RecyclerView recyclerView;
    public TravelAdapter adapter;
    @BindView(R.id.iv_create)
    public ImageView mIvCreate;
    public Unbinder unbinder;
    /**
     * Last page asked for: onRefresh sets it to 1, onLoadMore adds one, and showError takes one
     * back while it is above 1.
     */
    public int page = 1;
    /**
     * Tag ids from the popup's onSearch, sent unchanged with every loadTours; message type 256
     * sets it back to empty.
     */
    public String tagIds="";

    /**
     * Filled by showTags; while it is null or empty, showClassifyPopup only shows a toast.
     */
    public List<TourInfoTag> tourTags;
    public List<TourSortWay> sortWays;
    /**
     * Built on the first showClassifyPopup that finds tags, then reused for every later opening.
     */
    public TourFilterPopup classifyPopup;
    /**
     * Sort index sent with every load; starts at 1, and message type 256 puts it back to 1.
     */
    public int sortIndex = 1;

    /**
     * Last visibility passed to slideCreateButton; -1 matches neither GONE nor VISIBLE, so the
     * first call always animates.
     */
    public int createButtonState=-1;
    public final void slideCreateButton(int visibility){
        // The same visibility reported again returns here, so a scroll that keeps reporting one
        // direction does not restart the animation.
        if (createButtonState==visibility)return;
        createButtonState=visibility;
        ObjectAnimator mAnimator=null;
        // Hiding slides the button from 0 to 60dp down over one second; showing runs the same path
        // back to 0.
        if (visibility== View.GONE){
            mAnimator= ObjectAnimator.ofFloat(mIvCreate, "translationY", 0, DensityUtils.dp2px(mActivity,60));
        }else if (visibility==View.VISIBLE){
            mAnimator= ObjectAnimator.ofFloat(mIvCreate, "translationY", DensityUtils.dp2px(mActivity,60), 0);
        }
        mAnimator.setDuration(1000);
        mAnimator.start();
    }

    @Override
    public boolean isUpAnayticsData() {
        return true;
    }


    @Override
    public void onLoadMore() {
        // The page is raised before the request so showTours can compare it with totalPage;
        // showError lowers it again if the load fails.
        this.page += 1;
        mPresenter.loadTours(tagIds, page, sortIndex);
    }

    /**
     * Called for a like and also from onPraiseEvent; it adds one to the count and marks the item
     * liked.
     */
    @Override
    public void onStatusChanged(int position) {//点赞

        // position must be a valid adapter index; for a PraiseChangedEvent it is the position the
        // event carries.
        adapter.getItem(position).setPraiseNum(adapter.getItem(position).getPraiseNum() + 1);
        adapter.getItem(position).setPraise(1);
        adapter.notifyItemChanged(position);
    }

    /**
     * The reverse of onStatusChanged for an unlike.
     */
    @Override
    public void onStatusUpdated(int position) {//取消点赞
        adapter.getItem(position).setPraiseNum(adapter.getItem(position).getPraiseNum() - 1);
        adapter.getItem(position).setPraise(0);
        adapter.notifyItemChanged(position);
    }

    @Override
    public TourListPresenter2 initPresenter() {
        return new TourListPresenter2(this);
    }

    /**
     * Works as a toggle: a popup that is showing is dismissed, otherwise it opens once tags have
     * loaded.
     */
    public final void showClassifyPopup() {
        if (classifyPopup != null && classifyPopup.isShowing()) {
            classifyPopup.dismiss();
            return;
        }

        // Without tags from showTags the popup is never built, only a toast is shown.
        if (tourTags==null||tourTags.size()==0){
            ToastUtils.show(this,getString(R.string.no_tags));
            return;
        }

        if (classifyPopup == null) {
            classifyPopup = new TourFilterPopup(this,tourTags,sortWays);
            classifyPopup.setOnSearchListener(new TourFilterPopup.OnSearchListener() {
                @Override
                public void onSearch(String tagIdList, String tagName,int sortIndex) {
                    // The label and both filter fields are set before autoRefresh, so any load it
                    // starts sends the new tagIds and sortIndex.
                    mTvClassify.setText(String.format(getString(R.string.tag),tagName));
                    TravelListActivity.this.tagIds = tagIdList;
                    TravelListActivity.this.sortIndex=sortIndex;
                    mSwipeRecyclerView.autoRefresh();
                }
            });
        }
        // From API 24 the popup is placed in window coordinates just under mLlClassify, at its top
        // y plus its height: a top of 200px and a height of 48px give y 248. Older versions use
        // showAsDropDown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            mLlClassify.getLocationInWindow(location);
            classifyPopup.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY,0,location[1]+mLlClassify.getHeight());
        } else {
            classifyPopup.showAsDropDown(mLlClassify);
        }
    }



    @Override
    public void initData() {
        // Needs initView to have run first, since recyclerView, used by setAdapter below, is set
        // there.
        sortWays= mPresenter.getSortWays();
        mTvClassify.setText(String.format(getString(R.string.tag),getString(R.string.nearby)));
        //点击

        adapter = new TravelAdapter(this);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TravelDetailActivity.startWithTourInfo(TravelListActivity.this, 0, adapter.getItem(position), position);//详情
                // The browse count is raised locally after the detail screen starts, so the row
                // shows the new count without a reload.
                adapter.getItem(position).setBrowseNum(adapter.getItem(position).getBrowseNum() + 1);
                adapter.notifyItemChanged(position);
            }
        });
        adapter.setOnLikeListener(new TravelAdapter.OnLikeListener() {
            @Override
            public void onLikeChanged(int position,boolean isliked) {
                // A liked item goes to praiseTour and an unliked one to cancelPraise, both with
                // its tour id and position.
                if (isliked){
                    mPresenter.praiseTour(adapter.getItem(position).getTourId(), position);
                }else {
                    mPresenter.cancelPraise(adapter.getItem(position).getTourId(), position);
                }

            }
        });
        recyclerView.setAdapter(adapter);

        // Tags load apart from tours; until showTags runs, the filter popup refuses to open.
        mPresenter.loadTags();

        mSwipeRecyclerView.autoRefresh();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.tour_activity_list);
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // that was just set.
        unbinder=ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; it enables the two @Subscribe handlers.
        EventBus.getDefault().register(this);

        //判断是否是游客
        if(ResourcesBeans.isTourist){
            mTitleBar.touristLoginView.setVisibility(View.GONE);
        }

        recyclerView = mSwipeRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mSwipeRecyclerView.setOnPullListener(this);
        mSwipeRecyclerView.setOnShowListener(new SwipeRecyclerView.OnShowListener() {
            @Override
            public void onShow(int direction) {
                // A direction of 1 from the swipe view hides the create button; any other value
                // shows it.
                if (direction==1){
                    slideCreateButton(View.GONE);
                }else {
                    slideCreateButton(View.VISIBLE);
                }

            }
        });
    }

    @Override
    public void showTours(int total, int totalPage, int pageNumber,List<TourBaseInfo> tours) {
        // Empty results count as empty only on the first page; an empty later page falls through
        // and appends nothing.
        if ((tours ==null||tours.size()==0)&&this.page==1){
            mSwipeRecyclerView.showEmptyView(true);
            return;
        }
        // Compares the total page count with this.page to decide whether to show the no-more-data
        // hint.
        if (totalPage == this.page) {
            // For example, totalPage 3 and page 3 show the hint; this class never calls it with
            // false.
            mSwipeRecyclerView.setNoloadHint(true);
        }

        mSwipeRecyclerView.showEmptyView(false);

        // When pageNumber is 1 the list is cleared first, so the new data replaces the old instead
        // of being added after it.
        if (pageNumber == 1) {
            adapter.clear();
        }
        adapter.addData(tours);
    }

    @Override
    public void showError() {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (page > 1) page--;
        // With rows already shown the list stays; with none, the empty view appears.
        if (adapter.getData().size() > 0) {
            mSwipeRecyclerView.showEmptyView(false);
        } else {
            mSwipeRecyclerView.showEmptyView(true);
        }
    }


    @Override
    public void onBackPressed() {
        // Back first closes the filter popup; only a second press leaves the screen.
        if (classifyPopup != null && classifyPopup.isShowing()) {
            classifyPopup.dismiss();
            return;
        }

        super.onBackPressed();
    }

    @OnClick({R.id.iv_classify, R.id.iv_create,R.id.tv_history})
    public void onClickView(View view) {
        // Tourists only get a toast for create; everyone else opens TravelCreateActivity with the
        // loaded tags, which are null if showTags has not run yet.
        switch (view.getId()) {
            case R.id.iv_classify:
                showClassifyPopup();
                break;
            case R.id.iv_create:
                if(ResourcesBeans.isTourist){
                    ToastUtils.show(this,getString(R.string.is_tourist));
                }else{
                    TravelCreateActivity.launch(mActivity,true,tourTags,null);
                }
                break;
            case R.id.tv_history:
                startActivityForResult(new Intent(mActivity, MyTravelListActivity.class), 11);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent to the running activity reloads with the current filters.
        mSwipeRecyclerView.autoRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting page keeps load-more and the no-more-data check counting from the first page
        // again.
        this.page = 1;
        mPresenter.loadTours(tagIds, 1, sortIndex);
    }

    @Subscribe
    public void onPraiseEvent(PraiseChangedEvent event) {
        // A praise value above zero counts as a like; zero or less counts as an unlike.
        if (event.getPraise() > 0) {
            onStatusChanged(event.getPosition());
        } else {
            onStatusUpdated(event.getPosition());
        }
    }

    @Subscribe
    public void onRefreshPraiseEvent(MessageEvent event) {
        switch (event.type) {
            // Type 256 puts the popup's choices and the filter fields back to their starting state
            // (label nearby, tagIds empty, sortIndex 1) and reloads; 257 only reloads; other types
            // are ignored.
            case 256:
                if (classifyPopup != null) {
                    classifyPopup.resetTags();
                    classifyPopup.resetSort();
                }
                mTvClassify.setText(String.format(getString(R.string.tag),getString(R.string.nearby)));
                tagIds = "";
                sortIndex=1;
                mSwipeRecyclerView.autoRefresh();
                break;
            case 257:
                mSwipeRecyclerView.autoRefresh();
                break;

        }
    }

    @Override
    public void showTags(List<TourInfoTag> tags) {
        // The list is created once, then cleared and refilled in place rather than replaced.
        if (tourTags==null)tourTags=new ArrayList<>();
        tourTags.clear();
        tourTags.addAll(tags);
        //游客显示tag列表
       if(ResourcesBeans.isTourist){
           // For tourists the label lists the checked tag names joined by commas, with the
           // trailing comma cut off: A and B give "A,B".
           StringBuilder temp=new StringBuilder();
           for(TourInfoTag tag:tourTags){
               if(tag.isChecked()){
                   temp.append(tag.getTagName());
                   temp.append(",");
               }
           }
           // A length of 1 or less (nothing checked, or a lone empty name) leaves the label as it
           // was.
           if(temp.length()>1){
               String tvtag=temp.toString().substring(0,temp.toString().length()-1);
               mTvClassify.setText(tvtag);
           }
       }
    }
}
