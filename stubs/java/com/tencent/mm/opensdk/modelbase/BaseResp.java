// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served): WeChat's answer to a
// request; errCode 0 is done, -2 is cancelled by the user, anything else failed.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
}
