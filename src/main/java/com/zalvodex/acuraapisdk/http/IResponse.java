/*
 * Callback contract through which a caller receives the outcome of an HTTP call, typed by the
 * class the response body is parsed into.
 */
package com.zalvodex.acuraapisdk.http;

import com.zalvodex.acuraapisdk.dto.base.BaseHeader;

public interface IResponse<T extends BaseHeader> {

    public static final int CODE_RESPONSE_SUCCESS = 0;

    /**
     * Each code names one outcome kind and is used as a Message what value, so all five must stay
     * distinct.
     */
    public static final int CODE_PARSE_ERROR = -4;
    public static final int CODE_RESPONSE_ERROR = -1;
    public static final int CODE_RESPONSE_FAILURE = -2;
    public static final int CODE_REQUEST_FAILURE = -3;

    /** 解析JSON错误 */
    public void parseJsonError();
    /** 响应成功回调 */
    public void responseSuccess(T response);

    /** 响应错误回调 */
    public void responseError(int code, String msg);
    /** 响应失败回调 */
    public void responseFailure(int code);
    /** 请求失败回调 */
    public void requestFailure();

}
