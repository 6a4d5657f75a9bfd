// Stand-in for ShareSDK (cn.sharesdk, served only by MobSDK's own repository): a sign-in stand-in.
// getPlatform(name) gives one Platform per name (QQ.NAME, Wechat.NAME); see Platform for the setting
// that names the account authorize() signs in.
package cn.sharesdk.framework;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            platform = new Platform(name);
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    /**
     * The Activity that sign-in screens would open from; this stand-in opens none.
     */
    public static void setActivity(Activity activity) {
    }
}
