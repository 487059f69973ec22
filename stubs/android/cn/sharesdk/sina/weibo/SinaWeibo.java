package cn.sharesdk.sina.weibo;

/**
 * Stand-in for ShareSDK's 新浪微博 platform (the sign-in service is not served here): its name for
 * ShareSDK.getPlatform; the account comes from the system properties sharesdk.SinaWeibo.openid,
 * .nickname and .icon (see cn.sharesdk.framework.Platform).
 */
public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
