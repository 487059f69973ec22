package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform (the sign-in service is not served here): one sign-in platform
 * (SinaWeibo, QQ, Wechat). The account the user would sign in with comes from the system
 * properties sharesdk.NAME.openid, .nickname and .icon (e.g. sharesdk.QQ.openid). showUser runs on
 * a background thread like the real service: with an openid set the account goes into getDb() and
 * the listener gets onComplete with the user's fields; with none it gets onCancel.
 */
public class Platform {

    /** 功能：取用户资料这一动作的编号 */
    private static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isValid() {
        return db.getUserId() != null;
    }

    public void removeAccount() {
        db.set(null, null, null);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** 功能：false 用客户端授权(SSO)，true 只用网页授权；这里没有区别 */
    public void SSOSetting(boolean disable) {
    }

    /** 功能：授权并取用户资料（account 为 null 表示当前授权的用户） */
    public void showUser(String account) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String prefix = "sharesdk." + name + ".";
                String openid = System.getProperty(prefix + "openid");
                PlatformActionListener l = listener;
                if (openid == null || openid.length() == 0) {
                    if (l != null) {
                        l.onCancel(Platform.this, ACTION_USER_INFOR);
                    }
                    return;
                }
                String nickname = System.getProperty(prefix + "nickname");
                String icon = System.getProperty(prefix + "icon");
                db.set(openid, nickname, icon);
                HashMap<String, Object> res = new HashMap<>();
                res.put("id", openid);
                res.put("nickname", nickname);
                res.put("icon", icon);
                if (l != null) {
                    l.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            }
        }, "sharesdk-" + name).start();
    }
}
