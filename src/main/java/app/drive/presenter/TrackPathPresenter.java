/*
 * Loads one trip's record for the logged-in vehicle and turns its pipe-separated track string into
 * map trace points. loadTrackReport requests the trip by IMEI, date and trip id, then hands the
 * parsed points, photos and intense-behaviour data to the TrackView in one call. parseTrackPoints
 * is public and can be used on its own.
 */
package app.drive.presenter;

import android.content.Context;

import com.amap.api.trace.TraceLocation;
import com.zalvodex.acuraapisdk.dto.Response.GetTrackResponse;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import drive.rank.view.TrackView;
import app.net.observer.ErrorSubscriber;
import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrackPathPresenter extends BasePresenter<TrackView> {

	public TrackPathPresenter(Context context) {
		super(context);
	}

	// 每 7 个字段为一个轨迹点：速度(km/h)、?、经度、纬度、方向、时间、?
	public final List<TraceLocation> parseTrackPoints(String track) {
		List<TraceLocation> resultList = new ArrayList<TraceLocation>();
		try {
			// Fields are read in groups of seven. A trailing incomplete group throws
			// ArrayIndexOutOfBoundsException, which the catch below turns into returning the
			// points already built. For example, 16 fields give two points; then i = 14 reads
			// index 17 and parsing stops.
			String[] split = track.split("\\|");

			DateFormat df;
			df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			for (int i = 0; i < split.length; i = i + 7) {
				TraceLocation location = new TraceLocation();
				location.setLatitude(Double.valueOf(split[3 + i]));
				location.setLongitude(Double.valueOf(split[2 + i]));
				// Converts km/h to m/s, so 36 becomes 10.
				location.setSpeed(Float.valueOf(split[i]) / (float) 3.6);
				location.setBearing(Float.valueOf(split[4 + i]));
				// Times are parsed in the device's default time zone. An unparseable time also
				// ends parsing, keeping the points built so far.
				Date date = df.parse(split[5 + i]);
				long diffTime = date.getTime();
				location.setTime(diffTime);
				resultList.add(location);
			}
			System.out.println(resultList.size());
			return resultList;
		} catch (Exception e) {
			return resultList;
		}
	}


	/**
	 * 行程信息
	 */
	public void loadTrackReport(String date, String tripId) {

		String imei = LoginManager.getInstance().getRearviewMirror().getImei();

		ApiClient.getInstance().driveService(mContext)
				.getTrack(imei, date, tripId)
				.subscribe(new ErrorSubscriber<GetTrackResponse>(mContext) {
					@Override
					public void onSubscribe(Disposable d) {
						super.onSubscribe(d);
						LoadingManager.getInstance().showLoading(TrackPathPresenter.this.mContext);
					}

					@Override
					public void onCustomNext(GetTrackResponse bean) {
						LoadingManager.getInstance().dismissLoading();
						if (mView == null) {
							return;
						}
						GetTrackResponse.TrackRecord trackRecord = bean.getData();
						if (trackRecord != null) {
							mView.showTrackDetail(parseTrackPoints(trackRecord.getTrackreport().getTrack()),
									trackRecord.getPhotos(),
									trackRecord.getIntensebehavior());
						}
					}

					@Override
					public void onCustomError(Throwable t) {
						super.onCustomError(t);
						LoadingManager.getInstance().dismissLoading();
					}
				});
	}
}
