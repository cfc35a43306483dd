/*
 * Request naming one item string, set in the constructor, never changed.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class GetMaintainTipContentDTO {
    private String item;

    public GetMaintainTipContentDTO(String item) {
        this.item = item;
    }
}
