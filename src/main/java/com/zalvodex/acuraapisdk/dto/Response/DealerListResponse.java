/*
 * Reply whose DataBean lists DealerStore entries. The field has the singular name dealerstore but
 * holds a List.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.DealerStore;

import java.util.List;

public class DealerListResponse extends RequestDTO<DealerListResponse.DataBean> {
    public static class DataBean {
        private List<DealerStore> dealerstore;

        public List<DealerStore> getDealerstore() {
            return dealerstore;
        }
    }
}
