/*
 * Drives the account flows end to end through the real screens against the local game server:
 * password and WeChat login, registration, password recovery by phone code, cache clearing and
 * logout, profile edits, login and withdrawal passwords, phone and bank card binding. Each job
 * test walks the happy path from the launcher, then checks what the app shows and what the server
 * state and the local database hold. Each checks test feeds bad input field by field and expects
 * the screen's message. The main field is set by openLogin or restart and read by later taps, so a
 * test must open the app through one of them first.
 */
package com.bririvan.pcddd;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;

import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.User;
import com.bririvan.pcddd.storage.DatabaseManager;
import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.activity.account.BindAccountActivity;
import com.bririvan.pcddd.ui.activity.account.ChangeUserInfoActivity;
import com.bririvan.pcddd.ui.activity.account.FindPasswordActivity;
import com.bririvan.pcddd.ui.activity.account.LoginActivity;
import com.bririvan.pcddd.ui.activity.account.RegisteActivity;
import com.bririvan.pcddd.ui.activity.account.SelectAccountActivity;
import com.bririvan.pcddd.ui.activity.game.GameHouseActivity;
import com.bririvan.pcddd.ui.activity.game.GameLevelActivity;
import com.bririvan.pcddd.ui.activity.game.room.SimpleRoomActivity;
import com.bririvan.pcddd.ui.activity.main.HomeFragment;
import com.bririvan.pcddd.ui.activity.main.SettingsActivity;
import com.bririvan.pcddd.ui.activity.settings.BankcardActivity;
import com.bririvan.pcddd.ui.activity.settings.BankcardBindActivity;
import com.bririvan.pcddd.ui.activity.settings.ChangePasswordActivity;
import com.bririvan.pcddd.ui.activity.settings.ChangePaymentPasswordActivity;
import com.bririvan.pcddd.ui.activity.settings.PhoneBindActivity;
import com.bririvan.pcddd.ui.activity.settings.PhoneBindedActivity;
import com.bririvan.pcddd.ui.activity.settings.SetPaymentPasswordActivity;
import com.bririvan.pcddd.ui.activity.util.WebDetialActivity;
import com.bririvan.pcddd.util.AccountStatus;

import java.io.File;
import java.time.Duration;

import gameserver.GameServer;
import gameserver.State;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J02–J11, the account jobs: each from the launcher, then the checks a user can trip, per screen. */
public class AccountJobsTest extends AppTest {

    /**
     * Hints of the register screen's account and password fields; they differ from the login
     * screen's hints, and the hint text is what finds a field.
     */
    private static final String NEW_NAME = "请输入您的账号（6~12位字母或数字）", NEW_PASSWORD = "请输入您的密码（6~12位字母或数字）";
    /**
     * Main screen of the current launch; null until openLogin or restart runs.
     */
    private MainActivity main;

    @After
    public void signOutOfWechat() {
        // The WeChat test user is set through a static call, so without this reset it would carry
        // into the next test.
        Wechat.setTestUser(null, null, null);
    }

    @Test
    public void j02LoginShowsUserAndIsRestoredAtNextStart() throws Exception {
        // Signing in from the me tab leaves that tab, index 3, showing the nickname.
        loginFromMeTab("test01", "abc123");
        assertEquals(3, main.getTabIndex());
        withText(root(main), "玩家一号");
        // Only the in-memory singletons are wiped, so the user shown afterwards must come from
        // what the login stored.
        restart();
        tapText(main, "我的");
        assertEquals(3, main.getTabIndex());
        withText(root(main), "玩家一号");
    }

    @Test
    public void loginChecks() {
        LoginActivity login = openLogin();
        tapText(login, "登录");
        assertEquals("请输入账号", toast());
        type(login, "请输入账号", "test01");
        tapText(login, "登录");
        assertEquals("请输入密码", toast());
        type(login, "请输入密码", "wrong1");
        tapText(login, "登录");
        assertEquals("用户名或密码错误", toast());
        assertNull(UserApi.getInstance().getUser());
    }

    @Test
    public void j03WechatLoginCreatesNewAccount() {
        LoginActivity login = openLogin();
        // The first tap happens before the WeChat package is installed, so it must be refused.
        tap(wechatButton(login));
        assertEquals("您尚未安装微信", toast());
        installWechat();
        Wechat.setTestUser("openid-new", "微信新人", "");
        tap(wechatButton(login));
        SelectAccountActivity select = next(SelectAccountActivity.class);
        tapText(select, "创建新账号");
        waitFor(select::isFinishing);
        // The server names the new account itself, so the expected name is read back from its
        // record for the openid.
        assertEquals(GameServer.state().byOpenid("openid-new").user, UserApi.getInstance().getUser().getUser_name());
        tapText(main, "我的");
        withText(root(main), "微信新人");
    }

    @Test
    public void j03WechatLoginBindsExistingAccount() {
        LoginActivity login = openLogin();
        installWechat();
        Wechat.setTestUser("openid-old", "老玩家", "");
        tap(wechatButton(login));
        tapText(next(SelectAccountActivity.class), "绑定已有账号");
        BindAccountActivity bind = next(BindAccountActivity.class);
        type(bind, "请输入您的账号", "test01");
        // A wrong password must fail before any binding; only the correct one links the openid to
        // test01 and signs in.
        type(bind, "请输入您的密码", "abc124");
        tapText(bind, "绑定并登录");
        assertEquals("用户名或密码错误", toast());
        type(bind, "请输入您的密码", "abc123");
        tapText(bind, "绑定并登录");
        waitFor(bind::isFinishing);
        assertEquals("openid-old", GameServer.state().account("test01").openid);
        assertEquals("test01", UserApi.getInstance().getUser().getUser_name());
    }

    @Test
    public void j04RegisterAndLogInAutomatically() {
        tapText(openLogin(), "注册账号");
        RegisteActivity reg = next(RegisteActivity.class);
        type(reg, NEW_NAME, "newbie01");
        type(reg, NEW_PASSWORD, "pass123");
        type(reg, "请再次输入密码", "pass123");
        tapText(reg, "《注册协议》");
        // Opening the agreement starts a web screen whose url must end with the agreement page on
        // port 8888; the register screen is still held in reg for the taps that follow.
        assertTrue(next(WebDetialActivity.class).getIntent().getStringExtra("url").endsWith(":8888/wap/xy.html"));
        tapText(reg, "我已阅读并同意");
        tapText(reg, "注册");
        waitFor(reg::isFinishing);
        assertNotNull(GameServer.state().account("newbie01"));
        assertEquals("newbie01", UserApi.getInstance().getUser().getUser_name());
        // The success message shows on the main screen once the register screen has closed.
        withText(root(main), "注册成功");
    }

    @Test
    public void registerChecks() {
        tapText(openLogin(), "注册账号");
        RegisteActivity reg = next(RegisteActivity.class);
        // Fields keep what earlier rows typed, so each row fixes one fault and the expected
        // message is the next check still failing: empty account, short account, empty password,
        // bad password, mismatch, agreement not ticked.
        String[][] steps = {{NEW_NAME, "", "请输入您的账号"}, {NEW_NAME, "ab", "账号需要6~12位字母或数字"},
                {NEW_NAME, "newbie01", "请输入您的密码"}, {NEW_PASSWORD, "p-1", "密码需要6~12位字母或数字"},
                {NEW_PASSWORD, "pass123", "两次密码不一致"}, {"请再次输入密码", "pass123", "请阅读并接受注册协议"}};
        for (String[] step : steps) {
            type(reg, step[0], step[1]);
            tapText(reg, "注册");
            withText(root(reg), step[2]);
        }
        // No row got past the checks, so the server must not hold the account.
        assertNull(GameServer.state().account("newbie01"));
        // test01 already exists, so with every local check now passing, the server is the one to
        // refuse the name.
        type(reg, NEW_NAME, "test01");
        tapText(reg, "我已阅读并同意");
        tapText(reg, "注册");
        withText(root(reg), "该账号已被注册");
    }

    @Test
    public void j05RecoverPasswordByPhoneCode() {
        tapText(openLogin(), "忘记密码？");
        FindPasswordActivity find = next(FindPasswordActivity.class);
        View captcha = withText(root(find), "获取验证码");
        // Disabled before anything is typed; with account and phone filled in it must become
        // enabled.
        assertFalse(captcha.isEnabled());
        type(find, "请输入您的账号", "daili01");
        type(find, "请输入绑定的手机号", "13800000001");
        assertTrue(captcha.isEnabled());
        tap(captcha);
        // The button now counts down; the pattern accepts 110 to 129 followed by s, so a tick or
        // two may already have passed.
        assertTrue(((TextView) captcha).getText().toString().matches("1[12]\\ds"));
        // Running the clock 121 seconds ends the countdown, after which the button offers a
        // resend.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(121));
        withText(root(find), "重新获取验证码");
        // The server records the code it issued per phone; typing that code back is what lets the
        // reset succeed.
        type(find, "请输入验证码", GameServer.state().codes.get("13800000001"));
        type(find, "请输入新密码（6~12位字母或数字）", "newpw99");
        expectHint(find, "确定", "密码已重置，请使用新密码登录");
        assertTrue(find.isFinishing());
        assertEquals("newpw99", GameServer.state().account("daili01").password);
    }

    @Test
    public void findPasswordChecks() {
        tapText(openLogin(), "忘记密码？");
        FindPasswordActivity find = next(FindPasswordActivity.class);
        // Unlike registration, this screen reports faults as toasts, in the order account, phone,
        // code, new password, and finally the server's code check.
        String[][] steps = {{"请输入您的账号", "", "账号需要6~12位字母或数字"}, {"请输入您的账号", "daili01", "请输入正确的手机号"},
                {"请输入绑定的手机号", "13800000001", "请输入验证码"}, {"请输入验证码", "123456", "密码需要6~12位字母或数字"},
                {"请输入新密码（6~12位字母或数字）", "newpw99", "验证码错误"}};
        for (String[] step : steps) {
            type(find, step[0], step[1]);
            tapText(find, "确定");
            assertEquals(step[2], toast());
        }
        // test01 has no bound phone, so the code request is refused and the button must stay
        // enabled for another try.
        type(find, "请输入您的账号", "test01");
        tapText(find, "获取验证码");
        assertEquals("该账号未绑定手机号，请联系客服", toast());
        assertTrue(withText(root(find), "获取验证码").isEnabled());
    }

    @Test
    public void j06ClearCacheAndLogOut() throws Exception {
        loginFromMeTab("test01", "abc123");
        // A file planted in the app's cache directory shows whether clearing really removes its
        // contents.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.tmp");
        assertTrue(cached.createNewFile());
        SettingsActivity settings = settings();
        tapText(settings, "清除缓存");
        assertEquals("缓存已清除", toast());
        assertFalse(cached.exists());
        tapText(settings, "退出登录");
        assertNull(UserApi.getInstance().getUser());
        // Logout must clear the stored user record as well as the in-memory user.
        assertNull(DatabaseManager.getGlobal().queryFirst(User.Data.class));
        assertTrue(settings.isFinishing());
        tapText(main, "我的");
        // With no one signed in, the me tab leads to the login screen again.
        next(LoginActivity.class);
    }

    @Test
    public void j06BannedUserIsLoggedOutInARoom() {
        loginFromMeTab("test01", "abc123");
        tapText(main, "首页");
        // The home screen's first game entry is found by its tag, 0.
        tap(HomeFragment.getInstance().getView().findViewWithTag(0));
        tapText(next(GameLevelActivity.class), "初级房");
        tapText(next(GameHouseActivity.class), "1号厅");
        SimpleRoomActivity room = next(SimpleRoomActivity.class);
        // The notice goes out on every poll rather than once, so whichever poll follows the
        // connection delivers it; waiting ends when the ban dialog shows.
        waitFor(() -> { // until the room's chat is connected
            GameServer.chat().notice("6", "test01", true, "test01 已被封禁");
            return dialog() != null && texts(dialog().getWindow().getDecorView()).contains("您的账号已被封禁，请联系客服");
        });
        // Confirming the ban dialog signs the user out and closes the room.
        tapText(dialog().getWindow().getDecorView(), "确定");
        assertNull(UserApi.getInstance().getUser());
        assertTrue(room.isFinishing());
        tapText(main, "我的");
        next(LoginActivity.class);
    }

    @Test
    public void j07ChangeNicknameAndSignature() {
        loginFromMeTab("test01", "abc123");
        // Tapping the nickname on the me tab opens the profile editor.
        tapText(main, "玩家一号");
        ChangeUserInfoActivity info = next(ChangeUserInfoActivity.class);
        type(info, "昵称需为1~7个汉字", "小明");
        type(info, "个性签名（不超过20个字）", "今天运气不错");
        expectHint(info, "确定", "修改成功");
        assertTrue(info.isFinishing());
        assertEquals("小明", GameServer.state().account("test01").nick);
        // The main screen shows the new nickname and signature as soon as the editor closes, with
        // no restart.
        withText(root(main), "小明");
        withText(root(main), "今天运气不错");
    }

    @Test
    public void changeUserInfoChecks() {
        loginFromMeTab("test01", "abc123");
        tapText(main, "玩家一号");
        ChangeUserInfoActivity info = next(ChangeUserInfoActivity.class);
        // A nickname of Latin letters is refused, with the field's own hint as the toast.
        type(info, "昵称需为1~7个汉字", "Tom");
        tapText(info, "确定");
        assertEquals("昵称需为1~7个汉字", toast());
        type(info, "昵称需为1~7个汉字", "小明");
        // Twenty-one characters, one over the limit of 20 that the field's hint states.
        type(info, "个性签名（不超过20个字）", "一二三四五六七八九十一二三四五六七八九十一");
        tapText(info, "确定");
        assertEquals("个性签名不能超过20个字", toast());
    }

    @Test
    public void j08ChangeLoginPassword() {
        loginFromMeTab("test01", "abc123");
        tapText(settings(), "修改登录密码");
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        type(change, "请输入您的原密码", "abc123");
        type(change, "请输入您的新密码", "xyz789");
        type(change, "请再次输入新密码", "xyz789");
        expectHint(change, "确认修改", "修改成功");
        assertTrue(change.isFinishing());
        assertEquals("xyz789", GameServer.state().account("test01").password);
        // Checks the locally stored copy of the password as well as the server's.
        assertEquals("xyz789", DatabaseManager.getGlobal().queryFirst(User.Data.class).getPassword());
    }

    @Test
    public void changePasswordChecks() {
        loginFromMeTab("test01", "abc123");
        tapText(settings(), "修改登录密码");
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        // Tapping with every field empty asks for the old password first.
        expectHint(change, "确认修改", "请输入您的原密码");
        // The wrong old password passes every local check, so it is typed first and left in place
        // until the last row, where only the server can reject it.
        checks(change, "确认修改", new String[][]{{"请输入您的原密码", "abc124", "请输入您的新密码"},
                {"请输入您的新密码", "xyz", "密码需要6~12位字符或数字"}, {"请输入您的新密码", "xyz789", "请输入确认密码"},
                {"请再次输入新密码", "xyz788", "密码输入不一致，请重新输入"}, {"请再次输入新密码", "xyz789", "原密码错误"}});
        // None of the attempts reached a change on the server.
        assertEquals("abc123", GameServer.state().account("test01").password);
    }

    @Test
    public void j09SetThenChangeWithdrawalPassword() {
        loginFromMeTab("test01", "abc123");
        SettingsActivity settings = settings();
        tapText(settings, "提现密码");
        SetPaymentPasswordActivity set = next(SetPaymentPasswordActivity.class);
        type(set, "请输入您的提现密码", "654321");
        type(set, "请确认您的提现密码", "654321");
        expectHint(set, "确定", "设置成功");
        assertEquals("654321", GameServer.state().account("test01").payPassword);
        // Once a withdrawal password exists, the same settings entry opens the change screen
        // instead of the set screen.
        tapText(settings, "提现密码");
        ChangePaymentPasswordActivity change = next(ChangePaymentPasswordActivity.class);
        type(change, "请输入您的原提现密码", "654321");
        type(change, "请输入您的新提现密码", "112233");
        type(change, "请确认您的新提现密码", "112233");
        expectHint(change, "确认修改", "修改成功");
        assertEquals("112233", GameServer.state().account("test01").payPassword);
    }

    @Test
    public void setWithdrawalPasswordChecks() {
        loginFromMeTab("test01", "abc123");
        tapText(settings(), "提现密码");
        SetPaymentPasswordActivity set = next(SetPaymentPasswordActivity.class);
        expectHint(set, "确定", "请输入您的提现密码");
        // The space in 12 34 breaks the character rule.
        checks(set, "确定", new String[][]{{"请输入您的提现密码", "12 34", "提现密码需要6~12位字符或数字"},
                {"请输入您的提现密码", "654321", "请确认您的提现密码"}, {"请确认您的提现密码", "654320", "两次密码输入不一致"}});
        // The server state is written under its lock, so the write does not race the server's own
        // handling of it.
        synchronized (GameServer.state()) { // set meanwhile on another phone
            GameServer.state().account("test01").payPassword = "111111";
        }
        // Every local check now passes and the app still believes no password is set, so only the
        // server can refuse.
        checks(set, "确定", new String[][]{{"请确认您的提现密码", "654321", "您已设置过提现密码"}});
        // The refusal must not mark the password as set in the app.
        assertFalse(AccountStatus.hasPaymentPassword());
    }

    @Test
    public void changeWithdrawalPasswordChecks() {
        // daili01 starts with a withdrawal password on the server, so the settings entry opens the
        // change screen.
        loginFromMeTab("daili01", "abc123");
        tapText(settings(), "提现密码");
        ChangePaymentPasswordActivity change = next(ChangePaymentPasswordActivity.class);
        expectHint(change, "确认修改", "请输入您的原提现密码");
        // As with the login password, the wrong old password is kept to the last row, where the
        // server rejects it.
        checks(change, "确认修改", new String[][]{{"请输入您的原提现密码", "123457", "请输入您的新提现密码"},
                {"请输入您的新提现密码", "12", "新提现密码需要6~12位字符或数字"}, {"请输入您的新提现密码", "112233", "请确认您的新提现密码"},
                {"请确认您的新提现密码", "112234", "两次密码输入不一致"}, {"请确认您的新提现密码", "112233", "原提现密码错误"}});
        // Still the starting password after every refusal.
        assertEquals("123456", GameServer.state().account("daili01").payPassword);
    }

    @Test
    public void j10BindPhoneThenSeeIt() {
        loginFromMeTab("test01", "abc123");
        SettingsActivity settings = settings();
        tapText(settings, "绑定手机");
        PhoneBindActivity bind = next(PhoneBindActivity.class);
        View send = withText(root(bind), "获取验证码");
        // Ten digits keep the send button disabled; the full eleven-digit number then enables it.
        type(bind, "请输入您的手机号", "1390000000");
        assertFalse(send.isEnabled());
        type(bind, "请输入您的手机号", "13900000002");
        assertTrue(send.isEnabled());
        tap(send);
        // The same countdown check as for password recovery, with this screen's own suffix.
        assertTrue(((TextView) send).getText().toString().matches("1[12]\\d秒"));
        // Running the clock 120 seconds ends the countdown and the button offers a resend.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(120));
        withText(root(bind), "重新获取");
        type(bind, "请输入您的验证码", GameServer.state().codes.get("13900000002"));
        expectHint(bind, "立即绑定", "绑定成功");
        assertEquals("13900000002", GameServer.state().account("test01").phone);
        // With a phone bound, the same settings entry opens the bound-phone screen, which shows
        // the number.
        tapText(settings, "绑定手机");
        withText(root(next(PhoneBindedActivity.class)), "手机号：13900000002");
    }

    @Test
    public void bindPhoneChecks() {
        loginFromMeTab("test01", "abc123");
        tapText(settings(), "绑定手机");
        PhoneBindActivity bind = next(PhoneBindActivity.class);
        expectHint(bind, "立即绑定", "请输入您的手机号");
        // a phone bound to another account: no code is sent and the button can be tapped again
        type(bind, "请输入您的手机号", "13800000001");
        // 13800000001 is the phone already bound to daili01 in the password recovery test.
        expectHint(bind, "获取验证码", "该手机号已被绑定");
        assertTrue(withText(root(bind), "重新获取").isEnabled());
        // A number starting with 2 and a five-digit code are refused on the screen; 123456 passes
        // locally and is rejected by the server.
        checks(bind, "立即绑定", new String[][]{{"请输入您的手机号", "23900000002", "请检查您的手机号"},
                {"请输入您的手机号", "13900000002", "请输入您的验证码"}, {"请输入您的验证码", "12345", "请检查您的验证码"},
                {"请输入您的验证码", "123456", "验证码错误"}});
        // The server still holds an empty phone, and the app still sees none bound.
        assertEquals("", GameServer.state().account("test01").phone);
        assertFalse(AccountStatus.isPhoneBound());
    }

    @Test
    public void j11BindViewAndChangeBankCard() {
        // The card form needs a withdrawal password, so one is put on the server before login and
        // the app sees it from the start.
        synchronized (GameServer.state()) {
            GameServer.state().account("test01").payPassword = "654321";
        }
        loginFromMeTab("test01", "abc123");
        SettingsActivity settings = settings();
        tapText(settings, "绑定银行卡");
        BankcardBindActivity bind = next(BankcardBindActivity.class);
        type(bind, "请输入您的卡号", "6222020200112233446");
        tap(field(root(bind), "请选择开户银行"));
        // The bank is chosen from a list dialog; item 1 is the bank the later assertions expect.
        shadowOf((AlertDialog) dialog()).clickOnItem(1);
        type(bind, "请输入您的真实姓名", "张三");
        type(bind, "请输入您的银行卡开户地址", "上海市浦东支行");
        type(bind, "请输入您的提现密码", "654321");
        expectHint(bind, "确认绑定", "设置成功");
        // Held so that the checks after the edit read the same account record.
        State.Account a = GameServer.state().account("test01");
        assertEquals("6222020200112233446", a.bankCard);
        tapText(settings, "绑定银行卡");
        BankcardActivity card = next(BankcardActivity.class);
        withText(root(card), "张三");
        withText(root(card), "中国建设银行");
        withText(root(card), "6222020200112233446");
        tapText(card, "修改银行卡");
        BankcardBindActivity alter = next(BankcardBindActivity.class);
        // The edit form opens already filled with the bound card number.
        withText(root(alter), "6222020200112233446");
        type(alter, "请输入您的银行卡开户地址", "上海市徐汇支行");
        type(alter, "请输入您的提现密码", "654321");
        expectHint(alter, "确认绑定", "修改成功");
        assertEquals("上海市徐汇支行", a.bankAddress);
        // The bank stays as first chosen, since the edit did not touch it.
        assertEquals("中国建设银行", a.bankName);
    }

    @Test
    public void bindBankCardChecks() {
        loginFromMeTab("test01", "abc123");
        tapText(settings(), "绑定银行卡");
        BankcardBindActivity bind = next(BankcardBindActivity.class);
        // The first fault reported is the real name, so this screen checks the name before the
        // card number.
        expectHint(bind, "确认绑定", "请输入您的真实姓名");
        // The card number check rejects the number ending in 5 and accepts the one ending in 6.
        // The last row fails only because test01 has no withdrawal password.
        checks(bind, "确认绑定", new String[][]{{"请输入您的真实姓名", "Tom", "请检查您的开户姓名"},
                {"请输入您的真实姓名", "张三", "请输入您的卡号"}, {"请输入您的卡号", "6222020200112233445", "请检查您的卡号"},
                {"请输入您的卡号", "6222020200112233446", "请输入您的银行卡开户地址"},
                {"请输入您的银行卡开户地址", "上海市浦东支行", "请输入您的提现密码"},
                {"请输入您的提现密码", "654321", "请先设置提现密码"}});
    }

    // ---- helpers ----

    private LoginActivity openLogin() {
        // Each call launches the app afresh and replaces main.
        main = launch();
        tapText(main, "我的");
        // With no one signed in, the me tab opens login, so the login screen must be the next one
        // started.
        return next(LoginActivity.class);
    }

    /** Opens the me tab, logging in first (the tab asks for it). */
    private void loginFromMeTab(String user, String password) {
        // signIn waits until the login screen closes, so the tap that follows lands on the main
        // screen's me tab.
        signIn(openLogin(), user, password);
        tapText(main, "我的");
    }

    private SettingsActivity settings() {
        // The settings entry is looked up on main, so the me tab must be showing.
        tapText(main, "设置");
        return next(SettingsActivity.class);
    }

    /** Ends the app's process as far as its memory goes (the server runs on) and starts it again. */
    private void restart() throws Exception {
        // Only the singletons are reset; files and the database stay, which is what the login
        // restore in j02 relies on.
        forgetMemory();
        main = launch();
    }

    /** Taps the button, expects the hint dialog with the message and closes it. */
    private static void expectHint(Activity screen, String button, String message) {
        tapText(screen, button);
        // The hint is taken as the latest dialog the app showed, so the button tap must open one.
        View shown = dialog().getWindow().getDecorView();
        withText(shown, message);
        tapText(shown, "确定");
    }

    /** Each step {field hint, text typed, hint dialog expected on the button}. */
    private static void checks(Activity screen, String button, String[][] steps) {
        // Fields keep what earlier steps typed, so each step changes one field, and the steps must
        // be ordered so that the expected hint is the first fault left.
        for (String[] step : steps) {
            type(screen, step[0], step[1]);
            expectHint(screen, button, step[2]);
        }
    }

    private static void type(Activity screen, String hint, String text) {
        TextView field = field(root(screen), hint);
        assertNotNull("no field " + hint, field);
        field.setText(text);
        // Idling runs work the change posts, such as enabling a button, before the test looks at
        // the screen.
        idle();
    }

    private static View wechatButton(LoginActivity login) {
        // The WeChat button is reached through the screen's data binding, from the first child of
        // the content view, rather than by its text.
        return ((com.bririvan.pcddd.databinding.LoginActivityBinding) android.databinding.DataBindingUtil.getBinding(
                ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0))).mWechatButton;
    }

    private static void installWechat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm with the shadow package manager is what turns
        // the app's not-installed refusal into a real WeChat login.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
