// Stands in for ShareSDK's WeChat platform (cn.sharesdk, not served). Nobody signs in unless a
// test sets the identity with setTestUser.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    private static HashMap<String, Object> testUser;

    /** For tests only: the WeChat user a sign-in answers with; a null openid clears it. */
    public static void setTestUser(String openid, String nickname, String headimgurl) {
        if (openid == null) {
            testUser = null;
        } else {
            testUser = new HashMap<>();
            testUser.put("openid", openid);
            testUser.put("nickname", nickname);
            testUser.put("headimgurl", headimgurl);
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected HashMap<String, Object> signedInUser() {
        return testUser == null ? null : new HashMap<>(testUser);
    }
}
