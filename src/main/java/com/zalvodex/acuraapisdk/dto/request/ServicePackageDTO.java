/*
 * Request with one int type, unlike ClauseDTO's string type.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class ServicePackageDTO {
    private int type;

    public ServicePackageDTO(int type) {
        this.type = type;
    }
}
