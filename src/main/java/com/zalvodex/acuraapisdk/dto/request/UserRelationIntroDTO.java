/*
 * Request with one type string, fixed at construction, no accessors.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class UserRelationIntroDTO {
    private String type;

    public UserRelationIntroDTO(String type) {
        this.type = type;
    }
}
