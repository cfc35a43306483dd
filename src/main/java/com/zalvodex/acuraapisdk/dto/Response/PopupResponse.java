/*
 * Reply whose DataBean wraps a single Popup object, returned as stored by getPopup.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.Popup;

public class PopupResponse extends RequestDTO<PopupResponse.DataBean> {
    public static class DataBean {
        private Popup popup;

        public Popup getPopup() {
            return popup;
        }
    }
}
