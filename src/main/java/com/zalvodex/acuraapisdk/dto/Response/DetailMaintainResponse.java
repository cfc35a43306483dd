/*
 * Reply carrying a single Vehiclemaintain record in its DataBean. MaintanceListResponse carries a
 * list of the same type.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.Vehiclemaintain;

public class DetailMaintainResponse extends RequestDTO<DetailMaintainResponse.DataBean> {
    public static class DataBean {
        private Vehiclemaintain vehiclemaintain;

        public Vehiclemaintain getVehiclemaintain() {
            return vehiclemaintain;
        }
    }
}
