/*
 * Request carrying one type string, set only in the constructor.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class RenewCaluseDTO {
    private String type;

    public RenewCaluseDTO(String type) {
        this.type = type;
    }
}
