/*
 * Reply whose DataBean holds a list of date values as plain strings. Any parsing of them is left
 * to the caller.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

import java.util.List;

public class GetMonthTrackTagResponse extends RequestDTO<GetMonthTrackTagResponse.DataBean> {
    public static class DataBean {
        private List<String> datevalues;

        public List<String> getDatevalues() {
            return datevalues;
        }
    }
}
