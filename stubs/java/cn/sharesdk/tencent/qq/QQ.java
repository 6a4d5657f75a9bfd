// Stand-in for ShareSDK's QQ platform (cn.sharesdk, served only by MobSDK's own repository): its
// name, for ShareSDK.getPlatform and the -Dsharesdk.QQ.user setting (see Platform).
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
