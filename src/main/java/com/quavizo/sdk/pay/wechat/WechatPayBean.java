/*
 * parse copies eight keys from a JSON object into string fields of the same names, and toString
 * renders every field on one line.
 */
package com.quavizo.sdk.pay.wechat;

import org.json.JSONObject;

/**
 * 微信支付返回信息的bean
 */
public class WechatPayBean {
    private String body;
    private String merchantId;
    private String nonce_str;
    private String out_trade_no;
    private String sign;
    private String sub_mch_notify_url;
    private String total_fee;
    private String wx_url;

    /**
     * A null argument returns a bean whose eight fields are all null, whereas a non-null object
     * with missing keys leaves those fields as "" from optString.
     */
    public static WechatPayBean parse(JSONObject jsonObject) {
        WechatPayBean wechatPay = new WechatPayBean();
        if (jsonObject == null) {
            return wechatPay;
        }
        // Each key is read on its own, so a missing or odd key affects only its own field.
        wechatPay.setBody(jsonObject.optString("body"));
        wechatPay.setMerchantId(jsonObject.optString("merchantId"));
        wechatPay.setNonce_str(jsonObject.optString("nonce_str"));
        wechatPay.setOut_trade_no(jsonObject.optString("out_trade_no"));
        // Kept as text, so a JSON number such as 100 is stored as "100".
        wechatPay.setTotal_fee(jsonObject.optString("total_fee"));
        wechatPay.setSign(jsonObject.optString("sign"));
        wechatPay.setSub_mch_notify_url(jsonObject.optString("sub_mch_notify_url"));
        wechatPay.setWx_url(jsonObject.optString("wx_url"));
        return wechatPay;
    }


    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSub_mch_notify_url() {
        return sub_mch_notify_url;
    }

    public void setSub_mch_notify_url(String sub_mch_notify_url) {
        this.sub_mch_notify_url = sub_mch_notify_url;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getWx_url() {
        return wx_url;
    }

    public void setWx_url(String wx_url) {
        this.wx_url = wx_url;
    }

    @Override
    public String toString() {
        // A null field shows as 'null', since string concatenation turns null into that text, so
        // an unset field can be told apart from an empty one, which shows as ''.
        return "WechatPay{" +
                "body='" + body + '\'' +
                ", merchantId='" + merchantId + '\'' +
                ", nonce_str='" + nonce_str + '\'' +
                ", out_trade_no='" + out_trade_no + '\'' +
                ", sign='" + sign + '\'' +
                ", sub_mch_notify_url='" + sub_mch_notify_url + '\'' +
                ", total_fee='" + total_fee + '\'' +
                ", wx_url='" + wx_url + '\'' +
                '}';
    }
}
