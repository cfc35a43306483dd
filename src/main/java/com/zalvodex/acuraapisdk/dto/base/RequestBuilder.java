/*
 * Builds outgoing requests by putting a fresh MessageHeader, filled from AppInfo, onto either a
 * data-carrying RequestDTO or a header-only BaseHeader. Both factories call createMessageHeader,
 * so each request gets its own header holding the values AppInfo reports at that moment.
 */
package com.zalvodex.acuraapisdk.dto.base;

import app.util.AppInfo;

public class RequestBuilder {
    public static MessageHeader createMessageHeader() {
        MessageHeader header = new MessageHeader();
        // Epoch milliseconds as a decimal string, e.g. 1500000000000 becomes "1500000000000".
        header.setTimestamp(System.currentTimeMillis() + "");
        header.setVersion(AppInfo.version);
        header.setUserid(AppInfo.getUserId());
        header.setToken(AppInfo.getToken());
        header.setAppkey(AppInfo.getAppKey());
        // The device type is fixed here and is not read from AppInfo.
        header.setDevicetype("android");
        header.setBuildnumber(AppInfo.buildNumber);
        header.setVin(AppInfo.getVin());
        return header;
    }

    public static <T> RequestDTO<T> createRequestBean(T data) {
        RequestDTO<T> requestBean = new RequestDTO<>();
        requestBean.setMessageheader(createMessageHeader());
        requestBean.setData(data);
        return requestBean;
    }

    public static BaseHeader createRequestBean() {
        BaseHeader requestBean = new BaseHeader();
        requestBean.setMessageheader(createMessageHeader());
        return requestBean;
    }
}
