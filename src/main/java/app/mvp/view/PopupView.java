/*
 * Callbacks a screen implements to display a server pop-up or the Hk pop-up.
 */
package app.mvp.view;

import com.zalvodex.acuraapisdk.entity.Popup;

/** 弹窗的View */

public interface PopupView {

    /** 显示弹窗内容 */
    void showPopup(Popup popup);

    void showHkPopup(int flag, String popUrl);
}
