/*
 * Mutable Serializable bean holding the pay request header's five string fields.
 * HttpRequestBuilder fills it, and HttpRequestEncrypt embeds it as messageheader, where fastjson
 * reads it through these getters.
 */
package com.zalvodex.acuraapisdk.pay;

import java.io.Serializable;

public class PayHeadler implements Serializable {
    /**
     * Set to "1.0" by HttpRequestBuilder. No field is validated here.
     */
    private String version;
    private String transactionid;
    private String oemid;
    private String mchid;
    private String createtime;

    public String getCreatetime() {
        return createtime;
    }

    public String getMchid() {
        return mchid;
    }

    public String getOemid() {
        return oemid;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public String getVersion() {
        return version;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setMchid(String mchid) {
        this.mchid = mchid;
    }

    public void setOemid(String oemid) {
        this.oemid = oemid;
    }

    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
