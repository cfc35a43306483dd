/*
 * Request carrying one phone string, set only in the constructor.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class UpdateUserPhoneDTO {
    private String phone;

    public UpdateUserPhoneDTO(String phone) {
        this.phone = phone;
    }
}
