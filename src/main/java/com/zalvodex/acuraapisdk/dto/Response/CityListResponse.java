/*
 * Reply whose DataBean holds a list of Province entries. getProvincelist returns that list
 * directly, without copying it.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.Province;

import java.util.List;

public class CityListResponse extends RequestDTO<CityListResponse.DataBean> {
    public static class DataBean {
        private List<Province> provincelist;

        public List<Province> getProvincelist() {
            return provincelist;
        }
    }
}
