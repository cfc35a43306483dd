/*
 * Login reply bundling the user, vehicle, token and RearviewMirror in one DataBean. It matches
 * BindVehicleRespones field for field except for the extra mirror. The mirror is the same type
 * that MirrorDetailResponse returns on its own.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.RearviewMirror;
import com.zalvodex.acuraapisdk.entity.Userinfo;
import com.zalvodex.acuraapisdk.entity.Vehicle;

public class LoginRespones extends RequestDTO<LoginRespones.DataBean> {
    public static class DataBean {
        private Userinfo userinfo;
        private Vehicle vehicle;
        private String token;
        private RearviewMirror mirror;

        public Userinfo getUserinfo() {
            return userinfo;
        }

        public Vehicle getVehicle() {
            return vehicle;
        }

        public String getToken() {
            return token;
        }

        public RearviewMirror getMirror() {
            return mirror;
        }
    }
}
