// Stand-in for the WeChat open SDK (WeChat Pay is a billing service; no payment can be made here): the answer to a PayReq.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
}
