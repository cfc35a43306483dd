/*
 * Shows one drive ranking list in a SwipeRecyclerView with pull-to-refresh turned off, backed by a
 * RankPresenter. The rank type from the fragment arguments picks the request. Type 1 loads only
 * the trip rank list; any other type loads the full rank data, which also passes the current
 * user's entry to the host activity. Praise taps from the adapter go to the presenter, and its
 * answers update the praised row in place.
 */
package app.drive.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvodex.acuraapisdk.dto.Response.GetDriveRankResponse;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.adapter.DriveRankAdapter;
import com.zalvodex.acuramanager.base.BaseFragment;
import com.zalvodex.acuramanager.widget.SwipeRecyclerView;

import app.drive.presenter.RankPresenter;
import drive.rank.view.CurrentUserView;
import drive.rank.view.DriveRankView;

import java.util.List;

/**
 * 驾驶排行
 */
public class DriveRankFragment
		extends BaseFragment<DriveRankView, RankPresenter>
		implements DriveRankView, DriveRankAdapter.OnPraiseListener {
	public SwipeRecyclerView swipeRecyclerView;
	public RecyclerView recyclerView;

	public DriveRankAdapter mAdapter;
	public int rankType;
	/**
	 * Set only when the host context implements CurrentUserView. showRankData calls it without a
	 * check, so any host showing a rank type other than 1 must implement it.
	 */
	public CurrentUserView callback;

	@Override
	public void showUserTripRanks(List<GetDriveRankResponse.UsertriprankinfosBean> ranks) {
		if (ranks == null || ranks.size() == 0) {
			swipeRecyclerView.showEmptyView(true);
			return;
		}
		// 刷新
		swipeRecyclerView.showEmptyView(false);
		// Clearing first makes each load replace the list rather than append to it.
		mAdapter.clear();
		mAdapter.addData(ranks);
	}

	@Override
	public void onPraise(int adapterPosition, String tripid, int pariseSize, boolean isPraise) {
		if (isPraise) {
			mPresenter.praise(adapterPosition, tripid, pariseSize);
		} else {
			mPresenter.cancelPraise(adapterPosition, tripid, pariseSize);
		}
	}

	@Override
	public void onPraiseChanged(int adapterPosition, int pariseSize, boolean isPraise) {
		// The count passed in is the one before the change. Praising at 3 gives 4; cancelling at 0
		// gives -1, which is clamped to 0.
		int size;
		if (isPraise) {
			size = pariseSize + 1;
		} else {
			size = pariseSize - 1;
			if (size < 0) {
				size = 0;
			}
		}
		mAdapter.getItem(adapterPosition).setPraisenum(size);
		mAdapter.getItem(adapterPosition).setIspraise(isPraise);
		// The adapter item is changed first, so the rebind shows the new count and state.
		mAdapter.notifyItemChanged(adapterPosition);

	}

	@Override
	public RankPresenter initPresenter() {
		return new RankPresenter(mContext);
	}

	@Override
	public void showRankData(GetDriveRankResponse.DriveRankData rankData) {
		// 显示个人排行
		callback.showCurrentUser(rankData.getCurrentUserInfo());
		// 显示列表

		if (rankData.getUsertriprankinfos() == null || rankData.getUsertriprankinfos().size() == 0) {
			swipeRecyclerView.showEmptyView(true);
			return;
		}
		List<GetDriveRankResponse.UsertriprankinfosBean> infoList = rankData.getUsertriprankinfos();
		mAdapter.clear();
		mAdapter.addData(infoList);
		swipeRecyclerView.showEmptyView(false);

	}

	public static DriveRankFragment newInstance(int type) {
		final DriveRankFragment fragment = new DriveRankFragment();
		final Bundle args = new Bundle();
		args.putInt("type", type);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		Bundle arguments = getArguments();
		// Expects the arguments set by newInstance; a fragment built without them fails here.
		rankType = arguments.getInt("type");
		mAdapter = new DriveRankAdapter(mContext, rankType);
		mAdapter.setOnPariseListener(this);
		// Uses recyclerView, so initView must have run before this.
		recyclerView.setAdapter(mAdapter);
		if (rankType == 1) {
			mPresenter.loadRankList();
			return;
		}
		mPresenter.loadRank();
	}

	@Override
	public View initView(LayoutInflater inflater) {
		mView = inflater.inflate(R.layout.fragment_drive_rank, null);
		swipeRecyclerView = mView.findViewById(R.id.swipe_recycler_view);
		recyclerView = swipeRecyclerView.getRecyclerView();
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		// 1 is the vertical orientation constant, so dividers are drawn between rows.
		recyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));
		swipeRecyclerView.setRefreshMode(SwipeRecyclerView.RefreshMode.DISABLE);
		return mView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (rankType == 0) {
			// Only the type-0 list reloads, and only when both the request code and the result
			// code are 100.
			if (requestCode == 100 && resultCode == 100) {
				mPresenter.loadRank();
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof CurrentUserView) {
			callback = (CurrentUserView) context;
		}
	}

	@Override
	public void onPraiseFailed(int adapterPosition) {
		// Rebinding the row from its unchanged item returns the praise control to its previous
		// state.
		mAdapter.notifyItemChanged(adapterPosition);
	}
}
