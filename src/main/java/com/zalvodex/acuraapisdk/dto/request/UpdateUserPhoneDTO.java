package com.zalvodex.acuraapisdk.dto.request;

public class UpdateUserPhoneDTO {
    private String phone;

    public UpdateUserPhoneDTO(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
