package app.dealer.view;

import com.zalvodex.acuraapisdk.entity.MaintainOrderComment;
import com.zalvodex.acuraapisdk.entity.ServiceAdvisor;

/**
 * View for the advisor being rated, an existing comment, or a submitted comment.
 */
public interface CommentView {
    void showCommentAdvisor(ServiceAdvisor advisor);
    void showComment(MaintainOrderComment comment);
    void onCommentSubmitted();
}
