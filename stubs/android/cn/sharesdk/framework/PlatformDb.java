package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's PlatformDb (the sign-in service is not served here): the account a
 * platform signed in with: its name, the user's id, nickname and picture URL.
 */
public class PlatformDb {

    private final String platformName;
    private String userId;
    private String userName;
    private String userIcon;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    void set(String userId, String userName, String userIcon) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }
}
