package com.zalvodex.acuraapisdk.dto.base;

// Request envelope: the message header plus the call's data.
public class RequestDTO<T> extends BaseHeader {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
