package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK (the sign-in service is not served here): hands out one Platform per name
 * for the process; the account each signs in with comes from system properties (see Platform).
 */
public class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<>();

    /** 功能：没有要连接的服务，无事可做 */
    public static void initSDK(Context context) {
    }

    public static synchronized Platform getPlatform(Context context, String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }
}
