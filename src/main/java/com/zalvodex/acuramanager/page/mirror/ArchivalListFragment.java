/*
 * Shows one paged list of archival items for a type and source read from the arguments, loaded
 * through ArchivalPresenter. Pulling to refresh resets to page 1, loading more asks for
 * mCurrentPage + 1, and showArchivals merges each returned page into ArchivalInfoAdapter and
 * records it as the current page. A long press turns edit mode on and a matching PageSelectedEvent
 * turns it off; edit mode also shows the RecyclerViewControl bar and is passed up to the
 * grandparent ArchivalInfoFragment. From that bar the checked items are downloaded or deleted
 * through a confirm dialog, and a finished delete posts an ArchivalDownloadEvent that makes list
 * fragments with another source or type reload.
 */
package com.zalvodex.acuramanager.page.mirror;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvodex.acuraapisdk.entity.ArchivalInfo;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.ArchivalInfoAdapter;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.bean.ResourcesBeans;
import com.zalvodex.acuramanager.widget.RecyclerViewControl;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

import app.ui.adapter.base.BaseRecyclerAdapter;
import app.event.ArchivalDownloadEvent;
import app.event.PageSelectedEvent;
import app.archive.view.ArchivalView;
import app.util.ToastUtils;
import app.vehicle.presenter.ArchivalPresenter;
import app.dialog.ConfirmCheckDialog;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArchivalListFragment extends BaseFragment<ArchivalView, ArchivalPresenter>
        implements ArchivalView, SwipeRecyclerView.OnPullListener,
        BaseRecyclerAdapter.OnLongItemClickListener, BaseRecyclerAdapter.ItemClickListener {

    @BindView(R.id.mSwipeRecyclerView)
    public SwipeRecyclerView mSwipeRecyclerView;

    @BindView(R.id.mRvControl)
    public RecyclerViewControl mRvControl;
    /**
     * Taken from mSwipeRecyclerView in initView; initData sets its adapter, so initView must run
     * first.
     */
    public RecyclerView recyclerView;

    /**
     * Last page merged by showArchivals; it starts at 1 and onRefresh resets it to 1.
     */
    public int mCurrentPage = 1;
    public ArchivalInfoAdapter mArchivalAdapter;
    /**
     * Source from the arguments; 1 hides the download button, and only source 0 shows the delete
     * checkbox in the dialog.
     */
    public int mArchivalSource;

    /**
     * Type from the arguments; 0 names the items photos in the dialog text, any other value
     * videos.
     */
    public int type;

    /**
     * Both values go into the arguments so initData can read them back, also when the fragment is
     * recreated.
     */
    public static ArchivalListFragment newInstance(int type, int source) {
        ArchivalListFragment fragment = new ArchivalListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last merged one, e.g. page 4 after page 3; mCurrentPage only
        // moves when showArchivals gets items, so after an empty later page the next pull asks for
        // the same page again.
        int nextPage = mCurrentPage + 1;
        mPresenter.loadArchives(nextPage, mArchivalSource, type);
    }

    @Override
    public ArchivalPresenter initPresenter() {
        return new ArchivalPresenter(mContext);
    }

    @Override
    public boolean onItemLongClick(int position) {
        setEditMode(true);
        // Returning true consumes the long click after edit mode is switched on.
        return true;
    }


    @Override
    public void showArchivals(int total, int page, int totalPage, List<ArchivalInfo> list) {

        // Empty condition of first page or additional page
        if (list == null || list.size() == 0) {
            // An empty page 1 shows the empty state and returns without touching the adapter.
            if (page == 1) {
                mSwipeRecyclerView.setEmptyState(true);
                return;
            } else {
                // An empty later page flips the no-more hint and stops before the adapter is
                // touched.
                mSwipeRecyclerView.setNoloadHint(true);
                mSwipeRecyclerView.setEmptyState(false);
                return;
            }
        }

        // Current state is not Empty.
        mSwipeRecyclerView.setEmptyState(false);
        // A page shorter than 20 items is taken as the last one, so 20 acts as the page size here
        // and the totalPage argument is not used.
        if (list.size() < 20) {
            mSwipeRecyclerView.setNoloadHint(true);
        }

        // Only page 1 clears the adapter first, so a refresh replaces the list and later pages
        // append; e.g. 20 items on page 1 then 7 on page 2 give 27 rows with the no-more hint on.
        if (page == 1) {
            mArchivalAdapter.clearItems();
        }

        mArchivalAdapter.appendItems(list);
        mCurrentPage = page;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void showArchivalInfo(List<ArchivalInfo> deletedItems) {
        // Each deleted item is removed from the list returned by getItems through List.remove,
        // which matches by equals; then edit mode is left and the whole list redrawn.
        List<ArchivalInfo> items = mArchivalAdapter.getItems();
        for (ArchivalInfo info : deletedItems) {
            items.remove(info);
        }
        // Makes the other list fragments reload; this one skips the reload because its own source
        // and type match the event.
        EventBus.getDefault().post(new ArchivalDownloadEvent(mArchivalSource, type));
        mArchivalAdapter.setEditMode(false);
        mArchivalAdapter.notifyDataSetChanged();
        // Only an emptied list switches to the empty state; otherwise the current state is kept.
        if (items.size() == 0) {
            mSwipeRecyclerView.setEmptyState(true);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Needs the arguments that newInstance sets.
        type = getArguments().getInt("type");
        mArchivalSource = getArguments().getInt("source");

        if (mArchivalSource == 1) {
            mRvControl.setDownloadVisible(View.GONE);
        } else {
            mRvControl.setDownloadVisible(View.VISIBLE);
        }

        mArchivalAdapter = new ArchivalInfoAdapter(mContext, type, mArchivalSource);
        recyclerView.setAdapter(mArchivalAdapter);
        mArchivalAdapter.setOnLongItemClickListener(this);
        mArchivalAdapter.setOnItemClickListener(this);
        // Starts the first load only after the adapter exists, since showArchivals writes into
        // mArchivalAdapter.
        mSwipeRecyclerView.reload();
    }

    @Override
    public View initView(LayoutInflater layoutInflater) {
        mView = layoutInflater.inflate(R.layout.fragment_archival_list, null);
        ButterKnife.bind(this,mView);
        // Registered here and unregistered in onDestroy, so events reach this fragment for that
        // whole span.
        EventBus.getDefault().register(this);
        recyclerView = mSwipeRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Change animations are off, so item updates such as check toggles redraw in place; the
        // cast needs the recycler's animator to be a SimpleItemAnimator.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mSwipeRecyclerView.setOnPullListener(this);
        mRvControl.setOnEditListener(editListener);
        return mView;
    }

    @Override
    public void showArchivalEmpty() {
        // The empty state comes from the adapter's item count, not from the last response.
        if (mArchivalAdapter.getItemCount() != 0) {
            mSwipeRecyclerView.setEmptyState(false);
        } else {
            mSwipeRecyclerView.setEmptyState(true);
        }
    }

    /**
     * Handles the control bar that is visible in edit mode.
     */
    public RecyclerViewControl.OnEditListener editListener = new RecyclerViewControl.OnEditListener() {
        @Override
        public void onCheckAll() {
            mArchivalAdapter.toggleSelectAll();
        }

        @Override
        public void onDownload() {
            List<ArchivalInfo> items = mArchivalAdapter.getCheckedItems();
            // An empty selection only shows a hint and keeps edit mode; otherwise the dialog opens
            // and edit mode ends at once, while the dialog keeps the selected list.
            if (items.size() == 0) {
                ToastUtils.showToast(mContext, getString(R.string.hint_no_download));
            } else {
                showActionDialog(0,items);
                cancel();
            }
        }

        @Override
        public void onDelete() {
            // Tourist sessions are stopped with a fixed toast before any selection is checked.
            if (ResourcesBeans.isTourist) {
                ToastUtils.showToast(mContext, "\u6b64\u529f\u80fd\u9700\u8981\u767b\u5f55\u540e\u4f7f\u7528");
                return;
            }
            List<ArchivalInfo> items = mArchivalAdapter.getCheckedItems();
            if (items.size() == 0) {
                ToastUtils.showToast(mContext, getString(R.string.hint_no_delete));
            } else {
                showActionDialog(1,items);
                cancel();
            }
        }

        @Override
        public void cancel() {
            setEditMode(false);
        }
    };

    /**
     * The grandparent fragment must be an ArchivalInfoFragment, so this fragment has to sit two
     * levels below it.
     */
    public void setEditMode(boolean editMode) {
        mArchivalAdapter.setEditMode(editMode);
        mRvControl.setVisibility(editMode ? View.VISIBLE : View.GONE);
        ((ArchivalInfoFragment) getParentFragment().getParentFragment()).setEditMode(editMode);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onDownloadEvent(ArchivalDownloadEvent event) {
        // Reloads only when the event's source or type differ from this fragment's, so the list
        // that posted it after a delete does not reload itself.
        if (mArchivalSource != event.getSource() || type != event.getType()) {
            mSwipeRecyclerView.reload();
        }
    }

    @Subscribe
    public void onEditEvent(PageSelectedEvent event) {
        // Leaves edit mode when PageSelectedEvent.matches returns true for this source and type.
        if (PageSelectedEvent.matches(mArchivalSource, type)) {
            setEditMode(false);
        }
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        mPresenter.loadArchives(mCurrentPage, mArchivalSource, type);
    }

    // mode 0 downloads the items, mode 1 deletes them
    public final void showActionDialog(int mode,final List<ArchivalInfo> items) {
        // Mode picks the verb and type picks the noun; both fill the same if_delete format string.
        String topText = getString(mode == 0 ? R.string.download : R.string.delete);
        String tailText = getString(type == 0 ? R.string.photo : R.string.video);
        ConfirmCheckDialog dialog = new ConfirmCheckDialog(mContext);
        dialog.setMessage(String.format(getString(R.string.if_delete), topText, tailText));
        // The checkbox, whose state reaches deleteArchives as checked, shows only for deletes from
        // source 0.
        dialog.setCheckBoxVisibility((mArchivalSource == 0 && mode == 1) ? View.VISIBLE : View.GONE);
        dialog.setMode(mode);
        dialog.setListener(new ConfirmCheckDialog.ConfirmListener() {
            @Override
            public void onConfirm(boolean checked) {
                // The dialog confirms here only in delete mode (1); a confirmed download (mode 0)
                // comes back through onCancel.
                mPresenter.deleteArchives(mArchivalSource, type, checked, items);
            }

            @Override
            public void onCancel() {
                // The items are handed to the adapter's download queue through enqueueAll.
                mArchivalAdapter.enqueueAll(items);
            }
        });
        dialog.show();
    }
}
