package cn.sharesdk.tencent.qq;

/**
 * Stand-in for ShareSDK's QQ platform (the sign-in service is not served here): its name for
 * ShareSDK.getPlatform; the account comes from the system properties sharesdk.QQ.openid,
 * .nickname and .icon (see cn.sharesdk.framework.Platform).
 */
public class QQ {
    public static final String NAME = "QQ";
}
