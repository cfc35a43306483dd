/*
 * Loads per-date trip data and per-date track tags for the logged-in vehicle into a TrackListView.
 * The results are kept in two maps keyed by the date string. Each load method first checks its map
 * and answers synchronously on a hit; otherwise it requests from the drive service and caches what
 * came back. The maps are never cleared here, so they live as long as the presenter.
 */
package app.drive.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.GetMonthTrackTagResponse;
import com.zalvodex.acuraapisdk.dto.Response.GetTrackListResponse;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import drive.rank.view.TrackListView;
import app.net.observer.ErrorSubscriber;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行程页面，获取行程列表
 */
public class TrackPresenter extends BasePresenter<TrackListView> {

	public Map<String, GetTrackListResponse.TrackListBean> trackCache = new HashMap<>();
	public Map<String, List<String>> tagCache = new HashMap<>();

	public TrackPresenter(Context context) {
		super(context);
	}

	public void loadTrackDetail(String date) {
		// A cache hit calls mView without a null check, so it needs an attached view.
		GetTrackListResponse.TrackListBean track = trackCache.get(date);
		if (track != null) {
			mView.showTrackItem(date, track);
			return;
		}
		ApiClient.getInstance()
				.driveService(mContext)
				.getTrackList(1, date, LoginManager.getInstance().getRearviewMirror().getImei())
				.subscribe(new ErrorSubscriber<GetTrackListResponse>(mContext) {
					@Override
					public void onCustomNext(GetTrackListResponse bean) {
						if (mView == null) {
							return;
						}
						GetTrackListResponse.TrackListBean data = bean.getData();
						// Null data is cached as well, but get returns null for it, so that date
						// is requested again next time.
						mView.showTrackItem(date, data);
						trackCache.put(date, data);
					}

				});
	}

	public void loadTrackTags(String date) {
		List<String> tag = tagCache.get(date);
		if (tag != null) {
			mView.showTrackImages(date, tag);
			return;
		}
		ApiClient.getInstance()
				.driveService(mContext)
				.getMonthTrackTag(date, LoginManager.getInstance().getRearviewMirror().getImei())
				.subscribe(new ErrorSubscriber<GetMonthTrackTagResponse>(mContext) {

					@Override
					public void onSubscribe(Disposable d) {
						super.onSubscribe(d);
						LoadingManager.getInstance().showLoading(TrackPresenter.this.mContext);
					}

					@Override
					public void onCustomNext(GetMonthTrackTagResponse bean) {
						LoadingManager.getInstance().dismissLoading();
						if (mView == null) {
							return;
						}
						// Responses without data are shown as null and not cached, so the next
						// call for that date fetches again.
						if (bean.getData() == null) {
							mView.showTrackImages(date, null);
							return;
						}
						List<String> datas = bean.getData().getDatevalues();
						mView.showTrackImages(date, datas);
						tagCache.put(date, datas);
					}

					@Override
					public void onCustomError(Throwable t) {
						super.onCustomError(t);
						LoadingManager.getInstance().dismissLoading();
					}
				});
	}
}
