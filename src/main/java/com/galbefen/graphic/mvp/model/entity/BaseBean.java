/*
 * Generic response envelope read with Gson. code and msg are bound to JSON keys through
 * @SerializedName, the remaining fields under Gson's default naming by their field names, and data
 * carries a payload of type T.
 */
package com.galbefen.graphic.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

public class BaseBean<T> {

  @SerializedName("code")
  private String code;
  @SerializedName("msg")
  private String msg;
  private String errocode;
  private String erromsg;
  /**
   * With Gson, T is filled as the intended class only when the full parameterized type is passed
   * to fromJson; given the raw class, an object payload comes back as a generic map.
   */
  private T data;
  /**
   * A primitive, so a missing key leaves it false rather than null.
   */
  private boolean issucc;
  private String zt;
  private String status;
  private String count;

  public String getCode() {
    return code;
  }

  public String getCount() {
    return count;
  }

  public T getData() {
    return data;
  }

  public String getErrocode() {
    return errocode;
  }

  public String getErromsg() {
    return erromsg;
  }

  public String getMsg() {
    return msg;
  }

  public String getStatus() {
    return status;
  }

  public String getZt() {
    return zt;
  }

  public boolean isIssucc() {
    return issucc;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setCount(String count) {
    this.count = count;
  }

  public void setData(T data) {
    this.data = data;
  }

  public void setErrocode(String errocode) {
    this.errocode = errocode;
  }

  public void setErromsg(String erromsg) {
    this.erromsg = erromsg;
  }

  public void setIssucc(boolean issucc) {
    this.issucc = issucc;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setZt(String zt) {
    this.zt = zt;
  }
}
