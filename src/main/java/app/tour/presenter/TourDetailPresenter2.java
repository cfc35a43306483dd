/*
 * Sends the tour detail screen's network requests (loading a tour, adding or removing a like) and
 * passes the results to TourDetailView; it also saves an image to local storage. Each of the three
 * API calls subscribes an ErrorSubscriber whose success branch returns early if mView is null, so
 * a reply that arrives after the view is gone is dropped. The error handlers of these three calls
 * are empty. downloadImage hands the transfer to OKClientManager and reacts through
 * ImageDownloadListener, which shows and hides a loading dialog and, after success, has the saved
 * file scanned on a background thread.
 */
package app.tour.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.TourDetailResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.http.DownloadCallback;
import com.zalvodex.acuraapisdk.http.OKClientManager;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.payment.crypto.DigestUtils;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.net.observer.ErrorSubscriber;
import app.tour.view2.TourDetailView;
import app.util.MediaScanner;
import app.util.ToastUtils;

import java.io.File;
import java.util.concurrent.Executors;

public class TourDetailPresenter2 extends BasePresenter<TourDetailView> {

    public TourDetailPresenter2(Context context) {
        super(context);
    }

    public void removePraise(String tourId) {
        // On success only onPraiseRemoved is called, and the view updates its own state.
        ApiClient.getInstance().getService(mContext).cancelTravelPraise(tourId).subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
            @Override
            public void onCustomNext(BaseHeader baseHeader) {
                if (mView == null)
                    return;
                mView.onPraiseRemoved();
            }

            @Override
            public void onCustomError(Throwable e) {

            }
        });
    }

    public void downloadImage(final Context context, final String imageUrl) {
        final File dir = context.getExternalCacheDir();
        // The file is named with a digest of the URL plus .jpg, inside the external cache
        // directory, so a given URL always maps to the same file name.
        final File file = new File(dir, DigestUtils.encode(imageUrl) + ".jpg");
        OKClientManager.getInstance().download(imageUrl, file, new ImageDownloadListener(this, context, file));
    }

    public void loadTourDetail(String tourId) {
        ApiClient.getInstance().getService(mContext).getTourDetail(tourId).subscribe(new ErrorSubscriber<TourDetailResponse>(mContext) {
            @Override
            public void onCustomNext(TourDetailResponse response) {
                if (mView == null)
                    return;
                TourDetailResponse.Data data = response.getData();
                // A reply without data leaves the view untouched. Otherwise the praise count is
                // shown before the tour entries.
                if (data != null) {
                    mView.showPraiseCount(data.getPraise());
                    mView.showTourInfos(data.getTourinfolist());
                }
            }

            @Override
            public void onCustomError(Throwable e) {
            }
        });
    }

    public void addPraise(String tourId) {
        ApiClient.getInstance().getService(mContext).praiseTravel(tourId).subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
            @Override
            public void onCustomNext(BaseHeader baseHeader) {
                if (mView == null)
                    return;
                mView.onPraiseAdded();
            }

            @Override
            public void onCustomError(Throwable e) {

            }
        });
    }

    /**
     * Holds the context and target file for one download. The presenter argument of the
     * constructor is not stored.
     */
    class ImageDownloadListener implements DownloadCallback.OnDownloadListener {
        private final Context context;
        private final File file;

        public ImageDownloadListener(TourDetailPresenter2 tourDetailPresenter, Context context, File file) {
            this.context = context;
            this.file = file;
        }

        @Override
        public void onDownloadFailed(Exception e) {
            LoadingManager.getInstance().dismissLoading();
        }

        @Override
        public void onDownloadStart() {
            // The dialog opened here is closed by onDownloadFailed or onDownloadSuccess.
            LoadingManager.getInstance().showLoadingWithMessage(context, "下载中...");
        }

        @Override
        public void onDownloadSuccess() {
            ToastUtils.showToast(context, "下载成功");
            LoadingManager.getInstance().dismissLoading();
            // A new single-thread executor runs the scan so MediaScanner does not work on the
            // callback thread. The task reads the context and file through this listener.
            Executors.newSingleThreadExecutor().execute(new DownloadScanTask(this));
        }

        @Override
        public void onDownloading(int progress) {
        }

        class DownloadScanTask implements Runnable {
            private final ImageDownloadListener imageListener;

            public DownloadScanTask(ImageDownloadListener imageDownloadListener) {
                this.imageListener = imageDownloadListener;
            }

            @Override
            public void run() {
                MediaScanner.scanFile(imageListener.context, imageListener.file);
            }
        }
    }
}
