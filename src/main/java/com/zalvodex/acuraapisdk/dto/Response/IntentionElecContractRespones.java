/*
 * Reply whose DataBean holds a details list of ElectronicContract entries. The receipt reply uses
 * the same details field name for ElectronicReceipt.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.ElectronicContract;

import java.util.List;

public class IntentionElecContractRespones extends RequestDTO<IntentionElecContractRespones.DataBean> {
    public static class DataBean {
        private List<ElectronicContract> details;

        public List<ElectronicContract> getDetails() {
            return details;
        }
    }
}
