/*
 * Holds the fields of a pay-sign response: body, nonce_str, msg, sign, prepay_id, an int code and
 * orderno, each with a plain setter and getter and no checks.
 */
package com.velvovan.libhairsalon.bean;

public class PaySignBean {

    private String body;
    private String nonce_str;
    private String msg;
    private String sign;
    private String prepay_id;
    /**
     * code is an int here, unlike the String code in AliYunBean and HairBean, so it defaults to 0
     * when never set and must be compared numerically.
     */
    private int code;
    private String orderno;

    public void setBody(String body) {
        this.body = body;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getBody() {
        return body;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getMsg() {
        return msg;
    }

    public String getSign() {
        return sign;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public int getCode() {
        return code;
    }

    public String getOrderno() {
        return orderno;
    }
}
