/*
 * Reply whose DataBean carries a list of Activitys in the caretypelist field. The getter returns
 * null if that field was never set.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.Activitys;

import java.util.List;

public class ActivityResponse extends RequestDTO<ActivityResponse.DataBean> {
    public static class DataBean {
        private List<Activitys> caretypelist;

        public List<Activitys> getCaretypelist() {
            return caretypelist;
        }
    }
}
