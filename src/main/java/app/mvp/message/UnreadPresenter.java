/*
 * Reports unread state. In tourist mode it posts UnreadTipEvent on the default EventBus based on
 * the sample message list; otherwise it asks the service for the unread count and passes it to the
 * view.
 */
package app.mvp.message;

import android.content.Context;

import com.zalvodex.acuraapisdk.dto.Response.UnreadResponse;
import com.zalvodex.acuraapisdk.entity.PushMsg;
import com.zalvodex.acuramanager.base.BasePresenter;
import com.zalvodex.acuramanager.bean.ResourcesBeans;

import app.api.ApiClient;
import app.event.UnreadTipEvent;
import app.net.observer.ErrorSubscriber;
import app.push.view.UnreadView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UnreadPresenter extends BasePresenter<UnreadView> {

    public void loadUnread(Context context)
    {
        if (ResourcesBeans.isTourist) {
            List<PushMsg> mList = ResourcesBeans.mMsgList.getData().getMessagelist();
            // Each message before the first with status 0 posts a 0 event, and the first with
            // status 0 posts a 1 and stops. Statuses [1, 1, 0] post 0, 0, 1; [0] posts just 1; an
            // empty list posts nothing.
            for (PushMsg pushMsg : mList) {
                if (pushMsg.getStatus() == 0) {
                    EventBus.getDefault().post(new UnreadTipEvent(1));
                    break;
                }
                EventBus.getDefault().post(new UnreadTipEvent(0));
            }
            return;
        }

        ApiClient.getInstance().messageService(context)
                .getUnreadCount()
                .subscribe(new ErrorSubscriber<UnreadResponse>(context) {
                    @Override
                    public void onCustomNext(UnreadResponse unreadResponse) {
                        // Unlike the tourist branch, the result goes to the view, not the
                        // EventBus.
                        if (mView == null)
                        {
                            return;
                        }

                        UnreadResponse.UnreadData unreadData = unreadResponse.getData();
                        mView.showUnread(unreadData);
                    }
                });
    }
}
