package com.zalvodex.acuraapisdk.networklib.http;

/**
 * An error carried down an Rx chain: a server error code or one of ExceptionHandler's codes, with
 * the message to show.
 */
public class ResponseThrowable extends Exception {
    public int code;
    public String message;

    public ResponseThrowable(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public ResponseThrowable(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the field, not the superclass message, so it is null after the (Throwable, code)
     * constructor.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
