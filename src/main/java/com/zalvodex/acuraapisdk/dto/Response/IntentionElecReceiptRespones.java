/*
 * Reply whose DataBean holds a details list of ElectronicReceipt entries. It mirrors the contract
 * reply's layout with a different element type.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.ElectronicReceipt;

import java.util.List;

public class IntentionElecReceiptRespones extends RequestDTO<IntentionElecReceiptRespones.DataBean> {
    public static class DataBean {
        private List<ElectronicReceipt> details;

        public List<ElectronicReceipt> getDetails() {
            return details;
        }
    }
}
