/*
 * Fetches drive ranking data and toggles praise on ranked trips through the drive service, then
 * passes the results to a DriveRankView. Each request subscribes an ErrorSubscriber whose
 * callbacks dismiss the shared LoadingManager dialog and then return early when mView is null, so
 * a detached view gets no calls. loadRank hands the whole rank data to the view, while
 * loadRankList passes only the per-user trip list. praise and cancelPraise report the new state
 * back using the adapter position and praise count that the caller passed in.
 */
package app.drive.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.GetDriveRankResponse;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import drive.rank.view.DriveRankView;
import app.net.observer.ErrorSubscriber;
import io.reactivex.disposables.Disposable;

public class RankPresenter extends BasePresenter<DriveRankView> {

	public RankPresenter(Context context) {
		super(context);
	}

	/**
	 * Shows the loading dialog on subscribe. The response's data object is passed to showRankData
	 * as it is, including when it is null.
	 */
	public void loadRank() {
		ApiClient.getInstance()
				.driveService(mContext)
				.getRank(30)
				.subscribe(new ErrorSubscriber<GetDriveRankResponse>(mContext) {
					@Override
					public void onSubscribe(Disposable d) {
						super.onSubscribe(d);
						LoadingManager.getInstance().showLoading(RankPresenter.this.mContext);
					}

					@Override
					public void onCustomNext(GetDriveRankResponse bean) {
						LoadingManager.getInstance().dismissLoading();
						if (mView == null) {
							return;
						}
						GetDriveRankResponse.DriveRankData rankData = bean.getData();
						mView.showRankData(rankData);
					}

					@Override
					public void onCustomError(Throwable t) {
						super.onCustomError(t);
						LoadingManager.getInstance().dismissLoading();
					}
				});
	}

	public void loadRankList() {

		ApiClient.getInstance()
				.driveService(mContext)
				.getRankList()
				.subscribe(new ErrorSubscriber<GetDriveRankResponse>(mContext) {
					@Override
					public void onSubscribe(Disposable d) {
						super.onSubscribe(d);
						LoadingManager.getInstance().showLoading(RankPresenter.this.mContext);
					}

					@Override
					public void onCustomNext(GetDriveRankResponse bean) {
						LoadingManager.getInstance().dismissLoading();
						if (mView == null) {
							return;
						}
						// A response without data is reported as a null list, which the view
						// treats as an empty ranking.
						if (bean.getData() == null) {
							mView.showUserTripRanks(null);
							return;
						}
						mView.showUserTripRanks(bean.getData().getUsertriprankinfos());
					}

					@Override
					public void onCustomError(Throwable t) {
						super.onCustomError(t);
						LoadingManager.getInstance().dismissLoading();
					}
				});
	}

	/**
	 * tripId is the trip id from the adapter.
	 */
	public void praise(int adapterPosition, String tripId, int size) {

		// The size argument is the praise count before the change. It is only passed through to
		// onPraiseChanged, which adds one for a praise.
		ApiClient.getInstance()
				.driveService(mContext)
				.praise(tripId)
				.subscribe(new ErrorSubscriber<GetDriveRankResponse>(mContext) {

					@Override
					public void onCustomNext(GetDriveRankResponse bean) {
						LoadingManager.getInstance().dismissLoading();
						if (mView == null) {
							return;
						}
						mView.onPraiseChanged(adapterPosition, size, true);
					}

					@Override
					public void onCustomError(Throwable t) {
						super.onCustomError(t);
						LoadingManager.getInstance().dismissLoading();
						if (mView == null) {
							return;
						}
						// On failure the view gets the position back so it can redraw the row from
						// its unchanged item.
						mView.onPraiseFailed(adapterPosition);
					}
				});
	}

	public void cancelPraise(int adapterPosition, String tripId, int size) {
		ApiClient.getInstance()
				.driveService(mContext)
				.cancelPraise(tripId)
				.subscribe(new ErrorSubscriber<GetDriveRankResponse>(mContext) {
					@Override
					public void onSubscribe(Disposable d) {
						super.onSubscribe(d);
						LoadingManager.getInstance().showLoading(RankPresenter.this.mContext);
					}

					@Override
					public void onCustomNext(GetDriveRankResponse bean) {
						LoadingManager.getInstance().dismissLoading();
						if (mView == null) {
							return;
						}
						// false marks a cancel, so the view lowers the count by one.
						mView.onPraiseChanged(adapterPosition, size, false);
					}

					@Override
					public void onCustomError(Throwable t) {
						super.onCustomError(t);
						LoadingManager.getInstance().dismissLoading();
						if (mView == null) {
							return;
						}
						mView.onPraiseFailed(adapterPosition);
					}
				});
	}
}
