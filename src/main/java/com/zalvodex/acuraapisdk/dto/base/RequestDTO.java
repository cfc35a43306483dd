package com.zalvodex.acuraapisdk.dto.base;

// Envelope of a call: the message header plus its data; requests send it and responses that carry
// a data object extend it.
public class RequestDTO<T> extends BaseHeader {
    /**
     * data is null when a response carries none, so check it before use.
     */
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
