/*
 * Reply whose DataBean holds a list of MsgType entries in caretypelist. ActivityResponse uses the
 * same field name for Activitys.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.MsgType;

import java.util.List;

public class MsgTypeResponse extends RequestDTO<MsgTypeResponse.DataBean> {
    public static class DataBean {
        private List<MsgType> caretypelist;

        public List<MsgType> getCaretypelist() {
            return caretypelist;
        }
    }
}
