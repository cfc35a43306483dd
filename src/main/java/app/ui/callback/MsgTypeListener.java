package app.ui.callback;

import com.zalvodex.acuraapisdk.entity.MsgType;

import java.util.List;

/**
 * Callback for message types plus closing and opening a type by list position.
 */
public interface MsgTypeListener {
    void onMsgTypesLoaded(List<MsgType> types);
    void onMsgTypeClosed(int position);
    void onMsgTypeOpened(int position);
}
