package cn.sharesdk.wechat.friends;

/**
 * Stand-in for ShareSDK's 微信 platform (the sign-in service is not served here): its name for
 * ShareSDK.getPlatform; the account comes from the system properties sharesdk.Wechat.openid,
 * .nickname and .icon (see cn.sharesdk.framework.Platform).
 */
public class Wechat {
    public static final String NAME = "Wechat";
}
