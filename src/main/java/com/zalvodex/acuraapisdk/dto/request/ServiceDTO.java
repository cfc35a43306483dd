/*
 * Request naming one id string, set once by the constructor.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class ServiceDTO {
    private String id;

    public ServiceDTO(String id) {
        this.id = id;
    }
}
