// Part of the stand-in for the game's server (not rebuilt): access tokens, log-in (password and WeChat), register,
// passwords, phone codes, payment password, bank card and the user's profile.
package gameserver;

import gameserver.GameServer.Api;
import gameserver.GameServer.Req;
import gameserver.State.Account;

import java.util.Map;
import java.util.UUID;

import static gameserver.GameServer.fail;
import static gameserver.GameServer.map;
import static gameserver.GameServer.ok;

class AccountApi {

    static final String NAME = "[A-Za-z0-9]{6,12}";

    static void register(Map<String, Api> r) {
        r.put("/token", AccountApi::token);
        r.put("/user/login", AccountApi::login);
        r.put("/oauth/weixinlogin", q -> {
            Account a = st().byOpenid(q.s("open_id"));
            return a == null ? fail("该微信尚未绑定账号") : user(a, q);
        });
        r.put("/oauth/newweixinlogin", AccountApi::newWeixin);
        r.put("/oauth/olduserlogin", AccountApi::bindWeixin);
        r.put("/user/register", AccountApi::register);
        r.put("/oauth/changeuserinfo", AccountApi::completeWeixin);
        r.put("/user/getoauthuserstate", q -> {
            Account a = q.account();
            return a == null ? fail("请先登录") : ok("state", a.source == 1 ? 1 : 0);
        });
        r.put("/user/huanxinregister", q -> {
            Account a = st().account(q.s("username"));
            if (a == null) return fail("用户不存在");
            CustomerService.provision(a);
            return user(a, q);
        });
        r.put("/user/changeuserinfo", AccountApi::changeInfo);
        r.put("/user/verypassword", AccountApi::sendResetCode);
        r.put("/user/findpassword", AccountApi::findPassword);
        r.put("/user/getveriycode", AccountApi::sendBindCode);
        r.put("/user/changemobile", AccountApi::changeMobile);
        r.put("/user/changepwd", AccountApi::changePassword);
        r.put("/user/changepaypassword", AccountApi::setPayPassword);
        r.put("/user/setpaypassword", AccountApi::changePayPassword);
        r.put("/user/changebankcard", AccountApi::changeBankCard);
        r.put("/user/issetbankcard", q -> {
            Account a = q.account();
            if (a == null) return fail("请先登录");
            Map<String, Object> card = map("id", a.bankCard.isEmpty() ? 0 : a.memberid, "accountholder", a.bankHolder,
                    "bankname", a.bankName, "bankcardid", a.bankCard, "bankaddress", a.bankAddress);
            Map<String, Object> m = a.bankCard.isEmpty() ? fail("您尚未绑定银行卡") : ok();
            m.put("bankinfo", card); // the bind screen reads it either way (id 0: none)
            return m;
        });
    }

    static State st() {
        return GameServer.state();
    }

    /** OAuth client credentials: a token for the app, later tied to whoever logs in with it. */
    static Object token(Req q) {
        if (!"client_credentials".equals(q.s("grant_type"))) return fail("unsupported_grant_type");
        String token = UUID.randomUUID().toString().replace("-", "");
        st().tokens.put(token, 0);
        return ok("access_token", token, "token_type", "bearer", "expires_in", 86400);
    }

    /** The User answer for an account that has just signed in with this request's token. */
    static Object user(Account a, Req q) {
        if (a.muteState == 3) return fail("该账号已被封禁");
        String token = q.token != null ? q.token : UUID.randomUUID().toString().replace("-", "");
        st().tokens.put(token, a.memberid);
        return ok("result", map("memberid", a.memberid, "user_name", a.user, "nick_name", a.nick, "real_name", a.bankHolder,
                "user_logo", a.logo, "signature", a.signature, "phone", a.phone, "guid", a.guid, "accessToken", token,
                "SessionToken", token, "IsSetPass", a.payPassword.isEmpty() ? 0 : 1, "IsSetBankCard", a.bankCard.isEmpty() ? 0 : 1,
                "IsRoomOwner", a.roomOwner, "Group_Id", a.group, "Depth", a.depth, "source_type", a.source, "IsHxRegister", a.hx,
                "openID", a.openid, "client_Type", q.i("client_type"), "client_Id", q.s("client_Id"), "client_Ip", q.s("Client_Ip")));
    }

    static Object login(Req q) {
        Account a = st().account(q.s("user_name"));
        if (a == null || !a.password.equals(q.s("password"))) return fail("用户名或密码错误");
        return user(a, q);
    }

    static Object newWeixin(Req q) {
        if (q.s("open_id").isEmpty()) return fail("微信授权失败");
        Account a = st().byOpenid(q.s("open_id"));
        if (a == null) {
            String name;
            do name = "wx" + (100000 + st().random.nextInt(900000)); while (st().account(name) != null);
            a = st().newAccount(name, UUID.randomUUID().toString(), 0);
            a.openid = q.s("open_id");
            a.nick = q.s("nickname");
            a.logo = q.s("headimgurl");
            a.source = 1;
            st().syncChat(a);
        }
        return user(a, q);
    }

    static Object bindWeixin(Req q) {
        Account a = st().account(q.s("user_name"));
        if (a == null || !a.password.equals(q.s("password"))) return fail("用户名或密码错误");
        if (!a.openid.isEmpty() && !a.openid.equals(q.s("open_id"))) return fail("该账号已绑定其他微信");
        if (st().byOpenid(q.s("open_id")) != null && st().byOpenid(q.s("open_id")) != a) return fail("该微信已绑定其他账号");
        a.openid = q.s("open_id");
        if (a.logo.isEmpty()) a.logo = q.s("headimgurl");
        st().syncChat(a);
        return user(a, q);
    }

    /** Checks a new user name and password; null when they may be used. */
    static String checkNew(String user, String password) {
        if (!user.matches(NAME)) return "账号需要6~12位字母或数字";
        if (!password.matches(NAME)) return "密码需要6~12位字母或数字";
        if (st().account(user) != null) return "该账号已被注册";
        return null;
    }

    static Object register(Req q) {
        String error = checkNew(q.s("user_name"), q.s("password"));
        if (error != null) return fail(error);
        Account a = st().newAccount(q.s("user_name"), q.s("password"), q.i("pid"));
        a.nick = q.s("nick_name");
        st().gift(a.memberid, "新人红包", "恭喜发财，大吉大利", "新用户注册红包");
        return ok("msg", "注册成功");
    }

    /** A WeChat account gets its own user name and password. */
    static Object completeWeixin(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        if (a.source != 1) return fail("该账号已设置用户名");
        String error = checkNew(q.s("user_name"), q.s("password"));
        if (error != null) return fail(error);
        a.user = q.s("user_name");
        a.password = q.s("password");
        a.source = 0;
        if (a.pid == 0 && st().account(q.i("pid")) != null && q.i("pid") != a.memberid) a.pid = q.i("pid");
        st().syncChat(a);
        return ok("msg", "设置成功");
    }

    static Object changeInfo(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        if (q.s("signature").length() > 20) return fail("个性签名不能超过20个字");
        a.nick = q.s("nick_name");
        a.signature = q.s("signature");
        st().syncChat(a);
        return user(a, q);
    }

    static String code(String phone) {
        String code = String.valueOf(100000 + st().random.nextInt(900000));
        st().codes.put(phone, code);
        return code;
    }

    static Object sendResetCode(Req q) {
        Account a = st().account(q.s("user_name"));
        if (a == null) return fail("该账号不存在");
        if (a.phone.isEmpty()) return fail("该账号未绑定手机号，请联系客服");
        if (!a.phone.equals(q.s("mobile"))) return fail("手机号与绑定的手机号不一致");
        code(a.phone);
        return ok("msg", "验证码已发送");
    }

    static Object findPassword(Req q) {
        Account a = st().account(q.s("user_name"));
        if (a == null) return fail("该账号不存在");
        if (!a.phone.equals(q.s("mobile"))) return fail("手机号与绑定的手机号不一致");
        if (!q.s("code").equals(st().codes.get(a.phone))) return fail("验证码错误");
        if (!q.s("newpassword").matches(NAME)) return fail("密码需要6~12位字母或数字");
        st().codes.remove(a.phone);
        a.password = q.s("newpassword");
        st().syncChat(a);
        return ok("msg", "密码已重置，请使用新密码登录");
    }

    static Object sendBindCode(Req q) {
        String phone = q.s("userphone");
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        for (Account o : st().accounts.values()) if (phone.equals(o.phone)) return fail("该手机号已被绑定");
        code(phone);
        return ok("msg", "验证码已发送");
    }

    static Object changeMobile(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        String phone = q.s("mobile");
        if (!q.s("code").equals(st().codes.get(phone))) return fail("验证码错误");
        for (Account o : st().accounts.values()) if (o != a && phone.equals(o.phone)) return fail("该手机号已被绑定");
        st().codes.remove(phone);
        a.phone = phone;
        return ok("msg", "绑定成功");
    }

    static Object changePassword(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        if (!a.password.equals(q.s("oldpwd"))) return fail("原密码错误");
        if (!q.s("newpwd").equals(q.s("confirmpwd"))) return fail("两次密码输入不一致");
        if (!q.s("newpwd").matches(NAME)) return fail("密码需要6~12位字符或数字");
        a.password = q.s("newpwd");
        st().syncChat(a);
        return ok("msg", "密码修改成功");
    }

    /** /user/changepaypassword: sets the first payment password. */
    static Object setPayPassword(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        if (!a.payPassword.isEmpty()) return fail("您已设置过提现密码");
        if (!q.s("password").matches(NAME)) return fail("提现密码需要6~12位字符或数字");
        a.payPassword = q.s("password");
        return ok("msg", "提现密码设置成功");
    }

    /** /user/setpaypassword: replaces the payment password, given the old one. */
    static Object changePayPassword(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        if (a.payPassword.isEmpty()) return fail("请先设置提现密码");
        if (!a.payPassword.equals(q.s("password"))) return fail("原提现密码错误");
        if (!q.s("newpassword").matches(NAME)) return fail("新提现密码需要6~12位字符或数字");
        a.payPassword = q.s("newpassword");
        return ok("msg", "提现密码修改成功");
    }

    static Object changeBankCard(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        if (a.payPassword.isEmpty()) return fail("请先设置提现密码");
        if (!a.payPassword.equals(q.s("password"))) return fail("提现密码错误");
        if (q.s("accountholder").isEmpty() || q.s("bankname").isEmpty()) return fail("请填写完整的银行卡信息");
        if (!q.s("bankcardid").matches("\\d{12,19}")) return fail("请检查您的卡号");
        a.bankHolder = q.s("accountholder");
        a.bankName = q.s("bankname");
        a.bankCard = q.s("bankcardid");
        a.bankAddress = q.s("bankaddress");
        return ok("msg", "银行卡绑定成功");
    }
}
