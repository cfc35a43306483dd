/*
 * User info response: getData() returns a DataBean wrapping one Userinfo entity, the same type
 * UpdateUserDTO sends.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;
import com.zalvodex.acuraapisdk.entity.Userinfo;

public class UserInfoRespones extends RequestDTO<UserInfoRespones.DataBean> {
    public static class DataBean {
        private Userinfo user;

        public Userinfo getUser() {
            return user;
        }
    }
}
