// Stand-in for the WeChat open SDK (WeChat Pay is a billing service; no payment can be made here): WeChat's answer to a request.
package com.tencent.mm.opensdk.modelbase;

/**
 * errCode: 0 done, -1 failed, -2 cancelled by the user.
 */
public abstract class BaseResp {
    public int errCode;
    public String errStr;
}
