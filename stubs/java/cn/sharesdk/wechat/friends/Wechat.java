// Stand-in for ShareSDK's WeChat platform (cn.sharesdk, served only by MobSDK's own repository): its
// name, for ShareSDK.getPlatform and the -Dsharesdk.Wechat.user setting (see Platform).
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
