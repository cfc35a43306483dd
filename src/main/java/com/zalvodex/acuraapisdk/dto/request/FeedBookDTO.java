/*
 * Request pairing a type string with an authcode, both set at construction.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class FeedBookDTO {
    private String type;
    private String authcode;

    public FeedBookDTO(String type, String authcode) {
        this.type = type;
        this.authcode = authcode;
    }
}
