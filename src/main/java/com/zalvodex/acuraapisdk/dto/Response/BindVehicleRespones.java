/*
 * Reply that carries the user, the vehicle and a token together in one DataBean. It has the same
 * three fields as the DataBean in LoginRespones, without the mirror.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuraapisdk.entity.Vehicle;

public class BindVehicleRespones extends RequestDTO<BindVehicleRespones.DataBean> {
    public static class DataBean {
        private Userinfo userinfo;
        private Vehicle vehicle;
        private String token;

        public Userinfo getUserinfo() {
            return userinfo;
        }

        public Vehicle getVehicle() {
            return vehicle;
        }

        public String getToken() {
            return token;
        }
    }
}
