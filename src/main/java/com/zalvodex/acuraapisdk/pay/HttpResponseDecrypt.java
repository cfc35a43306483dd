/*
 * Decrypts a pay response in place: rdata is replaced by its plaintext on the same object, which
 * is returned. Decryption failures propagate to the caller.
 */
package com.zalvodex.acuraapisdk.pay;

import com.zalvodex.acuraapisdk.dto.Response.OrderResponse;

import com.zalvodex.payment.crypto.CryptoUtils;

public class HttpResponseDecrypt {
    public static OrderResponse decryptResponse(OrderResponse orderResponse) throws Exception {
        String rdata = orderResponse.getRdata();
        String response = CryptoUtils.decrypt("", rdata);
        orderResponse.setRdata(response);
        return orderResponse;
    }
}
