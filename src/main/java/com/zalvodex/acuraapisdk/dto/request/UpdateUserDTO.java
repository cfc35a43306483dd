/*
 * Request wrapping a Userinfo given through setUser; it stays null until then.
 */
package com.zalvodex.acuraapisdk.dto.request;

import com.zalvodex.acuraapisdk.entity.Userinfo;

public class UpdateUserDTO {
    private Userinfo user;

    public void setUser(Userinfo user) {
        this.user = user;
    }
}
