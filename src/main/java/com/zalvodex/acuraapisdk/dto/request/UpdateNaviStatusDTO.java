/*
 * Request carrying one destinationId string, set once in the constructor.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class UpdateNaviStatusDTO {
    private String destinationId;

    public UpdateNaviStatusDTO(String destinationId) {
        this.destinationId = destinationId;
    }
}
