/*
 * Vehicle lookup response; getData() returns a DataBean wrapping one Vehicle entity, exposed
 * through a getter only.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.Vehicle;

public class VehicleGetResponse extends RequestDTO<VehicleGetResponse.DataBean> {
    public static class DataBean {
        private Vehicle vehicle;

        public Vehicle getVehicle() {
            return vehicle;
        }
    }
}
