/*
 * Deletes messages, pages through a message list and marks a message read, each reporting back to
 * the attached view. In tourist mode, set by the shared ResourcesBeans flag, no request is made:
 * deletion and marking read report success at once, and lists come from the bundled sample message
 * or alarm data. Otherwise each action calls the message service and updates the view only on
 * success. Only list loading reports a failure to the view.
 */
package app.mvp.message;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.GetMsgListResponse;
import com.zalvodex.acuraapisdk.dto.base.BaseHeader;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.ResourcesBeans;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.net.observer.ErrorSubscriber;
import app.push.view.PushView;

public class MessagePresenter extends BasePresenter<PushView> {


    /**
     * msgIds goes to the service as one string; the view is told only on success, after the
     * loading dialog closes.
     */
    public void deleteMessages(Context context,String msgIds){
        // Tourist mode skips both the loading dialog and the request.
        if (ResourcesBeans.isTourist) {
            if (mView == null) {
                return;
            }

            mView.onMessagesDeleted();
            return;
        }


        LoadingManager.getInstance().showLoadingWithMessage(context, context.getString(R.string.upload_loading));
        ApiClient.getInstance().messageService(context)
                .deleteMsg(msgIds)
                .subscribe(new ErrorSubscriber<BaseHeader>(context) {
                    @Override
                    public void onCustomNext(BaseHeader baseHeader) {
                        LoadingManager.getInstance().dismissLoading();

                        if (mView == null) {
                            return;
                        }

                        mView.onMessagesDeleted();
                    }
                });
    }

    /**
     * Requests use a page size of 20 and pass the dealer through unchanged.
     */
    public void loadMessageList(Context context, final String type, final int pageIndex,String dealer){
        if (ResourcesBeans.isTourist) {
            GetMsgListResponse.DataBean dataBean ;
            // type must be non-null; exactly system,care selects the sample message list, and any
            // other value selects the sample alarm list.
            if(type.equals("system,care")) {
                dataBean = ResourcesBeans.mMsgList.getData();
            } else{
                dataBean = ResourcesBeans.mAlarmList.getData();
            }

            if (mView == null) {
                return;
            }

            // The sample data is returned whatever pageIndex asks for, together with its own total
            // page count.
            mView.showPushPage(pageIndex, dataBean.getTotalpage(), dataBean.getMessagelist());
            return;
        }


        ApiClient.getInstance().messageService(context)
                .getMsgList(type,pageIndex,20,dealer)
                .subscribe(new ErrorSubscriber<GetMsgListResponse>(context) {
                    @Override
                    public void onCustomNext(GetMsgListResponse getMsgListResponse) {

                        GetMsgListResponse.DataBean dataBean = getMsgListResponse.getData();

                        if (mView == null) {
                            return;
                        }

                        // pageIndex is echoed back with the server's total page count and the rows
                        // of this page.
                        mView.showPushPage(pageIndex, dataBean.getTotalpage(), dataBean.getMessagelist());
                    }

                    @Override
                    public void onCustomError(Throwable e) {
                        super.onCustomError(e);

                        if (mView == null) {
                            return;
                        }

                        mView.onLoadFailed();
                    }
                });
    }

    /**
     * position is handed back to the view after the message is marked read so it can update that
     * position.
     */
    public void markMessageRead(Context context,final String msgId,final int position) {
        // Tourist mode reports the message as read at once, without a request.
        if (ResourcesBeans.isTourist) {
            if (mView == null) {
                return;
            }
            mView.onMessageRead(position);
            return;
        }

        ApiClient.getInstance().messageService(context)
                .markMsgRead(msgId)
                .subscribe(new ErrorSubscriber<BaseHeader>(context) {
                    @Override
                    public void onCustomNext(BaseHeader baseHeader) {

                        if (mView == null) {
                            return;
                        }

                        // A failed request never reaches this point, so onMessageRead is not
                        // called.
                        mView.onMessageRead(position);

                    }
                });
    }
}
