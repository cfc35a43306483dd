/*
 * Loads the clause link for a given config type and confirms the clause with the server, keeping
 * the local readclause flag in step. loadClause runs without a loading dialog. confirmClause shows
 * the shared dialog from subscription until a result or an error. It updates the stored Userinfo
 * before it checks whether the view is still attached, so the local record changes even when no
 * screen receives the callback.
 */
package app.login.presenter;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.ClauseResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuraapisdk.entity.Clause;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.LoginManager;
import com.zalvodex.acuramanager.db.dao.UserDao;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.login.view.ClauseView;
import app.net.observer.ErrorSubscriber;
import io.reactivex.disposables.Disposable;

/**
 * Function: 条款逻辑处理
 *
 */

public class ClausePresenter extends BasePresenter<ClauseView> {

    public ClausePresenter(Context context) {
        super(context);
    }

    /**
     * 获取协议条款链接
     */
    public void loadClause(String configType) {
        // configType is passed through unchanged; the view receives data.getUrl(), which is a
        // Clause object, and nothing happens when data is null.
        ApiClient.getInstance().getCommonApi(mContext).getClause(configType)
                .subscribe(new ErrorSubscriber<ClauseResponse>(mContext) {
                    @Override
                    public void onCustomNext(ClauseResponse response) {
                        if (null == mView) {
                            return;
                        }
                        ClauseResponse.DataBean data = response.getData();
                        if (data != null) {
                            Clause url = data.getUrl();
                            mView.showClause(url);
                        }
                    }
                });
    }

    /**
     * 状态确认
     */
    public void confirmClause() {
        ApiClient.getInstance().getCommonApi(mContext).confirmClause()
                .subscribe(new ErrorSubscriber<BaseHeader>(mContext) {
                    @Override
                    public void onSubscribe(Disposable tempDisposable) {
                        super.onSubscribe(tempDisposable);
                        LoadingManager.getInstance().showLoading(ClausePresenter.this.mContext);
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);
                        LoadingManager.getInstance().dismissLoading();
                    }

                    @Override
                    public void onCustomNext(BaseHeader response) {
                        // Both the success and error handlers dismiss the dialog, so either
                        // outcome closes it.
                        LoadingManager.getInstance().dismissLoading();
                        /**
                         * 首次进入条款 readclause 为 0，确认后置为 1
                         */
                        Userinfo userinfo = LoginManager.getInstance().getUserinfo();
                        // The Userinfo held in memory by LoginManager is changed and then saved
                        // via UserDao, so both copies agree.
                        userinfo.setReadclause(1);
                        new UserDao().saveUserinfo(userinfo);
                        if (null == mView) {
                            return;
                        }
                        mView.onClauseConfirmed();
                    }

                });
    }
}
