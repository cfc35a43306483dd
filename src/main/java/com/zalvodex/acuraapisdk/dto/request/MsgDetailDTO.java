/*
 * Request naming one message by its msgId, set at construction.
 */
package com.zalvodex.acuraapisdk.dto.request;

public class MsgDetailDTO {
    private String msgId;

    public MsgDetailDTO(String msgId) {
        this.msgId = msgId;
    }
}
