/*
 * Presenter that finds the web page URL a screen should load and hands it to WebUrlView.
 * loadPageUrl picks one of three endpoints by the termoid code. It shows a loading dialog before
 * the request and dismisses it in both the success and error callbacks of every branch, so the
 * dialog closes whatever the outcome. reportVisit sends a report whose reply is not read.
 */
package home.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.Html5Response;
import com.zalvodex.acuraapisdk.dto.Response.RoadRescueRsponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.net.observer.ErrorSubscriber;
import home.view.WebUrlView;

public class WebPresenter extends BasePresenter<WebUrlView> {

    public WebPresenter(Context context) {
        super(context);
    }

    /**
     * Sends report code "2"; the returned header is not read.
     */
    public void reportVisit() {
        ApiClient.getInstance()
                .mainApi(mContext)
                .report("2")
                .subscribe(new ErrorSubscriber<BaseHeader>(mContext) {

                    @Override
                    public void onCustomNext(BaseHeader baseHeader) {
                    }
                });
    }

    public void loadPageUrl(String termoid, String param, String token) {
        // The dialog is shown before the branch is chosen, so each branch must dismiss it on error
        // and on success alike.
        LoadingManager.getInstance().showLoading(mContext);
        // Codes are compared with "G".equals, so a null termoid does not throw and goes to the
        // generic page-url request.
        if ("G".equals(termoid)) {
            // This branch ignores param and token; the endpoint takes no arguments.
            ApiClient.getInstance()
                    .mainApi(mContext)
                    .getHtml5Url()
                    .subscribe(new ErrorSubscriber<Html5Response>(mContext) {

                        @Override
                        public void onCustomError(Throwable ex) {
                            // On failure only the dialog is dismissed; the view gets no URL and no
                            // error call.
                            LoadingManager.getInstance().dismissLoading();
                        }

                        @Override
                        public void onCustomNext(Html5Response response) {
                            // Dismissal comes before the view check, so the dialog closes even
                            // when no view is attached.
                            LoadingManager.getInstance().dismissLoading();
                            if (mView == null) return;
                            Html5Response.DataBean html5Response =
                                    response.getData();
                            if (html5Response != null) {
                                String url = html5Response.getUrl();
                                mView.showUrl(url);
                            }
                        }
                    });
        } else if ("F".equals(termoid)) {//道路救援
            // Road rescue sends only param and token; termoid itself is not passed.
            ApiClient.getInstance()
                    .mainApi(mContext)
                    .getRoadRescueUrl(param, token)
                    .subscribe(new ErrorSubscriber<RoadRescueRsponse>(mContext) {

                        @Override
                        public void onCustomError(Throwable ex) {
                            LoadingManager.getInstance().dismissLoading();
                        }

                        @Override
                        public void onCustomNext(RoadRescueRsponse response) {
                            LoadingManager.getInstance().dismissLoading();
                            if (mView == null) return;
                            if (response != null) {
                                RoadRescueRsponse.DataBean html5Response =
                                        response.getData();
                                if (html5Response != null) {
                                    mView.showUrl(html5Response.getUrl());
                                }
                            }
                        }
                    });
        } else {
            // Any other code is sent together with param and token to the generic page endpoint.
            ApiClient.getInstance()
                    .mainApi(mContext)
                    .getPageUrl(termoid, param, token)
                    .subscribe(new ErrorSubscriber<Html5Response>(mContext) {

                        @Override
                        public void onCustomError(Throwable ex) {
                            LoadingManager.getInstance().dismissLoading();
                        }

                        @Override
                        public void onCustomNext(Html5Response response) {
                            LoadingManager.getInstance().dismissLoading();
                            if (mView == null) return;
                            Html5Response.DataBean html5Response =
                                    response.getData();
                            if (html5Response != null) {
                                String url = html5Response.getUrl();
                                mView.showUrl(url);
                            }
                        }
                    });
        }
    }

}
