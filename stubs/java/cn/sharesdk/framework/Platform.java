// Stand-in for ShareSDK's Platform (cn.sharesdk, served only by MobSDK's own repository): a sign-in
// stand-in with no QQ or WeChat behind it. authorize() signs in the account that a JVM system
// property names:
//     -Dsharesdk.<name>.user=userId|userName|iconUrl      e.g. -Dsharesdk.QQ.user=10001|小明|http://...
// (<name> is QQ.NAME "QQ" or Wechat.NAME "Wechat"), fills getDb() with it and calls the listener's
// onComplete on the main thread. Without the setting, or before MobSDK.init, it calls onError with a
// Throwable that says why. removeAccount empties the db again.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;

public class Platform {

    // The action code that ShareSDK's listeners receive for a sign-in.
    private static final int ACTION_AUTHORIZING = 1;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public void removeAccount(boolean removeCookie) {
        db.set(null, null, null);
    }

    /**
     * Whether sign-in may go through the platform's own app; there is no app here, so it changes
     * nothing.
     */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Answers on the main thread, so a listener set right after this call still receives it.
     */
    public void authorize() {
        String user = System.getProperty("sharesdk." + name + ".user");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (MobSDK.getContext() == null) {
                listener.onError(this, ACTION_AUTHORIZING, new Throwable("MobSDK.init has not been called"));
            } else if (user == null || user.isEmpty()) {
                listener.onError(this, ACTION_AUTHORIZING, new Throwable("no " + name
                        + " account is configured: set -Dsharesdk." + name + ".user=userId|userName|iconUrl"));
            } else {
                String[] parts = (user + "||").split("\\|", -1);
                db.set(parts[0], parts[1], parts[2]);
                listener.onComplete(this, ACTION_AUTHORIZING, new HashMap<>());
            }
        });
    }

    @Override
    public String toString() {
        return name;
    }
}
