/*
 * Request carrying one type string, fixed at construction, no accessors.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class ClauseDTO {
    private String type;

    public ClauseDTO(String type) {
        this.type = type;
    }
}
