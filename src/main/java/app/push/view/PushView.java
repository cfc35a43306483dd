package app.push.view;

import com.zalvodex.acuraapisdk.entity.PushMsg;

import java.util.List;

/**
 * View for paged push messages, with separate refresh and load-more states.
 */
public interface PushView {
    void showRefreshing();
    void showLoadMore();
    void showPageIndex(int index);
    void showPushPage(int pageIndex,int totalPage,List<PushMsg> pushMsgs);
}
