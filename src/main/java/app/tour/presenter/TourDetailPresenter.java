/*
 * Loads tags and tour details, saves or updates a tour, and uploads photos, reporting each result
 * to a TourTagView. Tag loading, detail loading, save and update first check
 * ResourcesBeans.isTourist. In that mode tags come from the cached ResourcesBeans.mTourTag,
 * details come from a JSON asset parsed with Gson, and save or update report success at once
 * without a request. Otherwise requests go through ApiClient with an ErrorSubscriber, and every
 * callback checks mView for null because the view can be detached before the response arrives.
 * Save, update and the uploads show a loading dialog and dismiss it on both the success and the
 * error path.
 */
package app.tour.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.zalvodex.acuraapisdk.dto.Response.TourDetailResponse;
import com.zalvodex.acuraapisdk.dto.Response.TourTagGetResponse;
import com.zalvodex.acuraapisdk.dto.Response.UploadResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.TourBaseInfo;
import com.zalvodex.acuraapisdk.entity.TourInfoTag;
import com.zalvodex.acuraapisdk.entity.TourInfos;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.ResourcesBeans;

import app.api.ApiClient;
import app.callback.UploadCallback;
import app.dialog.LoadingManager;
import app.net.observer.ErrorSubscriber;
import app.tour.view2.TourTagView;
import app.util.AppUtils;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TourDetailPresenter extends BasePresenter<TourTagView> {
    public TourDetailPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * Pushes the tag list to the view through showTags, from whichever source applies.
     */
    public void loadTags() {
        // Tourist mode uses the cached tag response only when it exists; a tourist with no cached
        // tags falls through to the network request.
        if (ResourcesBeans.isTourist && ResourcesBeans.mTourTag != null) {
            List<TourInfoTag> tagList = ResourcesBeans.mTourTag.getData().getTourinfotaglist();
            if (mView == null) {
                return;
            }
            mView.showTags(tagList);
        } else {
            ApiClient.getInstance().getTourService(mContext).getTourTags()
                    .subscribe(new ErrorSubscriber<TourTagGetResponse>(mContext) {
                        @Override
                        public void onCustomNext(TourTagGetResponse tourTagGetResponse) {
                            if (mView == null) {
                                return;
                            }
                            List<TourInfoTag> tagList;
                            // A response without data leaves the view untouched.
                            TourTagGetResponse.Data data = tourTagGetResponse.getData();
                            if (data != null) {
                                tagList = data.getTourinfotaglist();
                                mView.showTags(tagList);
                            }
                        }

                        // A failed tag load is ignored: the view gets no callback and no toast is
                        // shown.
                        @Override
                        public void onCustomError(Throwable throwable) {
                        }
                    });
        }
    }

    public void loadTourDetail(String tourid) {
        if (ResourcesBeans.isTourist) {
            // Tourist mode ignores tourid and always shows the tour stored in the note3.txt asset,
            // which is parsed before the view check.
            TourDetailResponse tourDetailResponse = new Gson().fromJson(AppUtils.readAssetFile(mContext, "note3.txt"), TourDetailResponse.class);
            if (mView == null) {
                return;
            }
            mView.showTourInfos(tourDetailResponse.getData().getTourinfolist());
        } else {
            ApiClient.getInstance().getTourService(mContext).getTourDetail(tourid)
                    .subscribe(new ErrorSubscriber<TourDetailResponse>(mContext) {
                        @Override
                        public void onCustomNext(TourDetailResponse tourDetailResponse) {
                            if (mView == null) {
                                return;
                            }
                            TourDetailResponse.Data data = tourDetailResponse.getData();
                            if (data != null) {
                                mView.showTourInfos(data.getTourinfolist());
                            }
                        }

                        // As with tags, a failed detail load is silent.
                        @Override
                        public void onCustomError(Throwable throwable) {
                        }
                    });
        }
    }

    /**
     * Sends the base info, the tour items and the title in one request; the view learns of success
     * through showEmptyView.
     */
    public void saveTour(TourBaseInfo tourBaseInfo, List<TourInfos> tourInfos, String title) {
        if (ResourcesBeans.isTourist) {
            if (mView == null) {
                return;
            }
            // Tourists get the same showEmptyView as a successful save, and no request is made.
            mView.showEmptyView();
        } else {
            // The dialog must be closed in both onCustomNext and onCustomError, or it stays on
            // screen.
            LoadingManager.getInstance().showLoadingWithMessage(mContext, mContext.getResources().getString(R.string.string_processing));
            ApiClient.getInstance().getTourService(mContext).saveTour(tourBaseInfo, tourInfos, title)
                    .subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
                        @Override
                        public void onCustomNext(BaseHeader baseAckownledgeHeader) {
                            // Dismissed before the view check, so the dialog closes even when the
                            // view is gone.
                            LoadingManager.getInstance().dismissLoading();
                            if (mView == null) {
                                return;
                            }
                            mView.showEmptyView();
                        }

                        @Override
                        public void onCustomError(Throwable throwable) {
                            LoadingManager.getInstance().dismissLoading();
                            // The view is not told of the failure; only the dialog closes and the
                            // error message is toasted.
                            ToastUtils.showToast(mContext, throwable.getMessage());
                        }
                    });
        }
    }

    public void updateTour(TourBaseInfo tourBaseInfo, List<TourInfos> tourInfos, String title) {
        // For tourists, updating only reports the tour as saved.
        if (ResourcesBeans.isTourist) {
            if (mView == null) {
                return;
            }
            // Update reports through onTourSaved, whereas saveTour reports through showEmptyView.
            mView.onTourSaved();
        } else {
            LoadingManager.getInstance().showLoadingWithMessage(mContext, mContext.getResources().getString(R.string.string_processing));

            ApiClient.getInstance().getTourService(mContext).updateTour(tourBaseInfo, tourInfos, title)
                    .subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
                        @Override
                        public void onCustomNext(BaseHeader baseAckownledgeHeader) {
                            LoadingManager.getInstance().dismissLoading();
                            if (mView == null) {
                                return;
                            }
                            mView.onTourSaved();
                        }

                        @Override
                        public void onCustomError(Throwable throwable) {
                            LoadingManager.getInstance().dismissLoading();
                            ToastUtils.showToast(mContext, throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * 单张图片上传
     *
     * @param filePath
     */
    public void uploadFile(String filePath) {

        // Each upload method builds its own callback. onStart opens the loading dialog, onError
        // closes it and toasts a fixed failure text, and onSuccess closes it and forwards the
        // returned file URLs. Progress updates are ignored.
        UploadCallback<UploadResponse> callback = new UploadCallback<UploadResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                LoadingManager.getInstance().showLoadingWithMessage(mContext, "图片上传中...");
            }

            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onError(Throwable msg) {
                LoadingManager.getInstance().dismissLoading();
                ToastUtils.showToast(mContext, "图片上传失败");
            }

            @Override
            public void onSuccess(UploadResponse response) {
                LoadingManager.getInstance().dismissLoading();
                if (mView == null) {
                    return;
                }

                // Only the server URLs are passed on; the local path is not reported back.
                mView.showPhotos(response.getFileUrlList());
            }
        };
        ApiClient.getInstance().getUploadService(mContext).uploadFile(filePath, callback);

    }

    /**
     * 上传单张照片到服务
     *
     * @param filePath
     */
    public void uploadImage(String filePath) {
        UploadCallback<UploadResponse> callback = new UploadCallback<UploadResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                LoadingManager.getInstance().showLoadingWithMessage(mContext, "图片上传中...");
            }

            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onError(Throwable msg) {
                LoadingManager.getInstance().dismissLoading();
                ToastUtils.showToast(mContext, "图片上传失败");
            }

            @Override
            public void onSuccess(UploadResponse uploadResponse) {
                LoadingManager.getInstance().dismissLoading();
                if (mView == null) {
                    return;
                }
                // Wraps the single local path in a list, so the view gets the same pair of local
                // paths and server URLs that uploadImages reports.
                List<String> selectedUrl = new ArrayList<>();
                selectedUrl.add(filePath);
                mView.onImagesUploaded(selectedUrl, uploadResponse.getFileUrlList());
            }
        };
        ApiClient.getInstance().getUploadService(mContext).uploadFile(filePath, callback);

    }

    /**
     * Uploads every selected local file in one uploadFiles call under a single loading dialog,
     * then reports the same path list together with the returned URLs.
     */
    public void uploadImages(List<String> selectedUrl) {
        UploadCallback<UploadResponse> callback = new UploadCallback<UploadResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                LoadingManager.getInstance().showLoadingWithMessage(mContext, "图片上传中...");
            }

            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onError(Throwable msg) {
                LoadingManager.getInstance().dismissLoading();
                ToastUtils.showToast(mContext, "图片上传失败");
            }

            @Override
            public void onSuccess(UploadResponse uploadResponse) {
                LoadingManager.getInstance().dismissLoading();
                if (mView == null) {
                    return;
                }
                // selectedUrl is captured by the callback, so the list passed in is the one the
                // view receives.
                mView.onImagesUploaded(selectedUrl, uploadResponse.getFileUrlList());
            }
        };
        ApiClient.getInstance().getUploadService(mContext).uploadFiles(selectedUrl, callback);

    }
}
