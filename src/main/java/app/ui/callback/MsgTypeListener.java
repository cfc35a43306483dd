package app.ui.callback;

import com.zalvodex.acuraapisdk.entity.MsgType;

import java.util.List;

/**
 * Callback for message types plus read and delete by list position.
 */
public interface MsgTypeListener {
    void onMsgTypesLoaded(List<MsgType> types);
    void onMessageRead(int position);
    void onMessageDeleted(int position);
}
