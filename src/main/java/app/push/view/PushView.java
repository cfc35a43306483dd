package app.push.view;

import com.zalvodex.acuraapisdk.entity.PushMsg;

import java.util.List;

/**
 * View for paged push messages, with callbacks for a failed load, deleted messages and a read one.
 */
public interface PushView {
    void onLoadFailed();
    void onMessagesDeleted();
    void onMessageRead(int position);
    void showPushPage(int pageIndex,int totalPage,List<PushMsg> pushMsgs);
}
