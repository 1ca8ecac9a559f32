/*
 * Carries the user's profile as loaded, with getters only. Every field, wallet and gender
 * included, is a string, so values must be parsed or compared as text, and absent fields read as
 * null.
 */
package entity;

/**
 * 用户资料（Cas GetUserInfo 返回）
 */
public class UserInfo {
    private String nickname;
    private String gender;
    private String birthday;
    private String address;
    private String avatar;
    private String wallet;

    public String getNickname() {
        return nickname;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getWallet() {
        return wallet;
    }
}
