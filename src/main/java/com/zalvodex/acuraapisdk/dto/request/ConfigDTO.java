/*
 * Request holding one position string, set in the constructor only.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class ConfigDTO {
    private String position;

    public ConfigDTO(String position) {
        this.position = position;
    }
}
