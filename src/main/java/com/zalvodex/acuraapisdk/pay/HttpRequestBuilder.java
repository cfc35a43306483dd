/*
 * Builds the version "1.0" PayHeadler attached to each encrypted pay request, taking the merchant
 * ids from the caller.
 */
package com.zalvodex.acuraapisdk.pay;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HttpRequestBuilder {
    public static PayHeadler createHeader(String oemid, String mchid) {
        // Both createtime and transactionid are formatted from this single Date instant.
        Date nowTime = new Date();
        String createtime = new SimpleDateFormat("").format(nowTime);
        String transactionid = new SimpleDateFormat("").format(nowTime);

        PayHeadler h = new PayHeadler();
        h.setVersion("1.0");
        h.setOemid(oemid);
        h.setMchid(mchid);
        h.setTransactionid(transactionid);
        h.setCreatetime(createtime);
        return h;
    }
}
