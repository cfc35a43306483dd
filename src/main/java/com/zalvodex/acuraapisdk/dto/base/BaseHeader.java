/*
 * Wraps one MessageHeader. RequestBuilder's no-argument createRequestBean returns it as a request
 * that holds only the header.
 */
package com.zalvodex.acuraapisdk.dto.base;

public class BaseHeader {
    private MessageHeader messageheader;

    public MessageHeader getMessageheader() {
        return messageheader;
    }

    public void setMessageheader(MessageHeader messageheader) {
        this.messageheader = messageheader;
    }
}
