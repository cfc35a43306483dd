/*
 * Packs an Order into the encrypted JSON body of a pay request. The order's fields are flattened
 * into one string map that feeds two paths. A digest of the serialized map is signed together with
 * oemid and mchid, and the map's JSON is encrypted as sdata. Both results are combined with a
 * header from HttpRequestBuilder into one JSON string.
 */
package com.zalvodex.acuraapisdk.pay;

import com.zalvodex.acuraapisdk.entity.Order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalvodex.payment.crypto.CryptoUtils;
import com.zalvodex.payment.crypto.DigestUtils;
import com.zalvodex.payment.crypto.ParamsSerializer;
import com.zalvodex.payment.crypto.SignUtil;
import com.zalvodex.payment.util.IpUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpRequestEncrypt {

    public static final String TAG = "zalvodex";

    /**
     * Returns null instead of throwing when any step fails, after printing the stack trace, so
     * callers must check for null before sending.
     */
    public static String encryptOrderParams(Order order) {
        try {
            Map<String, String> params = getParamsMap(order);
            //HashMap params生成加密字符串
            String md5String = DigestUtils.digest(ParamsSerializer.serialize(params));

            //参数定义
            String oem_id = order.getOem_id();
            String mch_id = order.getMch_id();

            //签名
            JSONObject sdigest = new JSONObject();
            sdigest.put("sdigest", md5String);
            sdigest.put("oemid", oem_id);
            sdigest.put("mchid", mch_id);
            // The signature covers only the digest and the two ids, not sdata itself. The digest
            // and sdata are both derived from the same params map.
            String sign = SignUtil.sign(sdigest.toJSONString());

            //请求消息体
            String jsonString = JSON.toJSONString(params);

            String sdata = CryptoUtils.encrypt("", jsonString);
            PayHeadler h = HttpRequestBuilder.createHeader(oem_id, mch_id);

            JSONObject body = new JSONObject();
            body.put("sdata", sdata);
            body.put("sign", sign);
            // fastjson serializes the PayHeadler bean through its getters, producing a nested
            // object.
            body.put("messageheader", h);
            return body.toJSONString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static Map<String, String> getParamsMap(Order order) {
        // Values come straight from the Order getters plus the device IP at call time. HashMap
        // stores a null getter result as a null entry.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("out_trade_no", order.getOut_trade_no());//商户订单号
        paramsMap.put("trade_type", "APP");//交易类型
        paramsMap.put("total_amount", order.getTotal_amount());//金额
        paramsMap.put("pay_tool_type", String.valueOf(order.getPay_tool_type()));//支付方式
        paramsMap.put("subject", order.getSubject());//订单标题
        paramsMap.put("body", order.getBody());//商品描述
        paramsMap.put("goods_detail", order.getGoods_detail());//商品详情
        paramsMap.put("spbill_create_ip", IpUtils.getIpAddress());//设备ip
        paramsMap.put("prepay_id", order.getPrepay_id());//前端预处理ID
        paramsMap.put("attach", order.getAttach());//附加数据
        paramsMap.put("time_start", order.getTime_start());
        paramsMap.put("time_expire", order.getTime_expire());
        paramsMap.put("tariff", order.getTariff());//车联网商品订单类型
        paramsMap.put("sub_orders", order.getSub_orders());//车联网商品订单列表
        paramsMap.put("thrid_sign", order.getThrid_sign());//第三方订单标志
        paramsMap.put("region", order.getRegion());//地区
        paramsMap.put("servicePackageId", order.getServicePackageId());//服务包ID
        paramsMap.put("", order.getVin());
        paramsMap.put("dealerCode", order.getDealerCode());
        paramsMap.put("endDate", order.getEndDate());
        return paramsMap;
    }
}
