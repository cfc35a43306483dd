/*
 * Loads one push message's detail behind a loading dialog and shows it on the view. It also
 * flattens a message's front, inner and back media into one list, with a localized text header
 * entry before each group that is not empty. The media list is built from a message the caller
 * already holds and makes no request.
 */
package app.mvp.message;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.MsgDetailResponse;
import com.zalvodex.acuraapisdk.entity.PushMsg;
import com.zalvodex.acuramanager.R;
import com.zalvodex.acuramanager.base.BasePresenter;

import app.api.ApiClient;
import app.dialog.LoadingManager;
import app.net.observer.ErrorSubscriber;
import app.push.view.PushDetailView;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailPresenter extends BasePresenter<PushDetailView> {

    /**
     * pushMsg and its multimedias must be non-null; a null or empty group adds nothing. For front
     * [a, b], inner empty and back [c], the result is [front header, a, b, back header, c].
     */
    public List<PushMsg.MediaBean> buildMediaList(Context context, PushMsg pushMsg) {
        List<PushMsg.MediaBean> allMedias = new ArrayList<>();
        PushMsg.MultimediasBean multimediasBean = pushMsg.getMultimedias();
        List<PushMsg.MediaBean> front = multimediasBean.getFront();
        List<PushMsg.MediaBean> inner = multimediasBean.getInner();
        List<PushMsg.MediaBean> back = multimediasBean.getBack();
        if (front != null && front.size() > 0) {
            allMedias.add(new PushMsg.MediaBean(context.getString(R.string.front_view), "text"));
            allMedias.addAll(front);
        }

        if (inner != null && inner.size() > 0) {
            allMedias.add(new PushMsg.MediaBean(context.getString(R.string.inside_view), "text"));
            allMedias.addAll(inner);
        }

        if (back != null && back.size() > 0) {
            allMedias.add(new PushMsg.MediaBean(context.getString(R.string.back_view), "text"));
            allMedias.addAll(back);

        }
        return allMedias;
    }

    public void loadMessageDetail(Context context,String pushMsgId)
    {

        /**
         * 加载推送数据
         */

        LoadingManager.getInstance().showLoading(context);
        // The loading dialog is dismissed in onCustomNext before the view check, so it closes on
        // success even when the view is gone.
        ApiClient.getInstance().messageService(context)
                .getMsgDetail(pushMsgId)
                .subscribe(new ErrorSubscriber<MsgDetailResponse>(context) {
                    @Override
                    public void onCustomNext(MsgDetailResponse msgDetailResponse) {
                        LoadingManager.getInstance().dismissLoading();
                        // The message is read from getData before the view check, so the response
                        // data must be non-null.
                        PushMsg pushMsg = msgDetailResponse.getData().getPushMsg();

                        if (mView == null)
                        {
                            return;
                        }


                        mView.showPushDetail(pushMsg);

                    }

                });
    }
}
