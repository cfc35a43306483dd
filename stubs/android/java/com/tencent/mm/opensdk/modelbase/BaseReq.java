// Stand-in for the WeChat open SDK (WeChat Pay is a billing service; no payment can be made here): a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
