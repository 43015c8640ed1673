package com.bririvan.pcddd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.bririvan.pcddd.util.ClickThrottle;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;

import gameserver.GameServer;
import gameserver.State;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J02–J11: the account jobs, from the launcher, against the stand-in server. */
public class AccountJobsTest extends AppTest {

    @After
    public void signOutOfWechat() {
        Wechat.setTestUser(null, null, null);
    }

    // ---- J02 ----

    @Test
    public void j02LoginShowsUserAndIsRestoredAtNextStart() throws Exception {
        MainActivity main = loginFromMeTab("test01", "abc123");
        assertEquals(3, main.getTabIndex());
        withText(root(main), "玩家一号");
        main = restart();
        assertEquals("test01", UserApi.getInstance().getUser().getUser_name());
        press(main, "我的");
        assertEquals(3, main.getTabIndex());
        withText(root(main), "玩家一号");
    }

    @Test
    public void loginChecks() {
        MainActivity main = launch();
        press(main, "我的");
        LoginActivity login = next(LoginActivity.class);
        press(login, "登录");
        assertEquals("请输入账号", toast());
        type(login, "请输入账号", "test01");
        press(login, "登录");
        assertEquals("请输入密码", toast());
        type(login, "请输入密码", "wrong1");
        press(login, "登录");
        assertEquals("用户名或密码错误", toast());
        assertNull(UserApi.getInstance().getUser());
    }

    // ---- J03 ----

    @Test
    public void j03WechatLoginCreatesNewAccount() {
        MainActivity main = launch();
        press(main, "我的");
        LoginActivity login = next(LoginActivity.class);
        tap(wechatButton(login));
        assertEquals("您尚未安装微信", toast());
        installWechat();
        Wechat.setTestUser("openid-new", "微信新人", "");
        tap(wechatButton(login));
        SelectAccountActivity select = next(SelectAccountActivity.class);
        press(select, "创建新账号");
        waitFor(select::isFinishing);
        State.Account created = GameServer.state().byOpenid("openid-new");
        assertEquals(created.user, UserApi.getInstance().getUser().getUser_name());
        press(main, "我的");
        withText(root(main), "微信新人");
    }

    @Test
    public void j03WechatLoginBindsExistingAccount() {
        MainActivity main = launch();
        press(main, "我的");
        LoginActivity login = next(LoginActivity.class);
        installWechat();
        Wechat.setTestUser("openid-old", "老玩家", "");
        tap(wechatButton(login));
        press(next(SelectAccountActivity.class), "绑定已有账号");
        BindAccountActivity bind = next(BindAccountActivity.class);
        type(bind, "请输入您的账号", "test01");
        type(bind, "请输入您的密码", "abc124");
        press(bind, "绑定并登录");
        assertEquals("用户名或密码错误", toast());
        type(bind, "请输入您的密码", "abc123");
        press(bind, "绑定并登录");
        waitFor(bind::isFinishing);
        assertEquals("openid-old", GameServer.state().account("test01").openid);
        assertEquals("test01", UserApi.getInstance().getUser().getUser_name());
    }

    // ---- J04 ----

    @Test
    public void j04RegisterAndLogInAutomatically() {
        MainActivity main = launch();
        press(main, "我的");
        LoginActivity login = next(LoginActivity.class);
        press(login, "注册账号");
        RegisteActivity reg = next(RegisteActivity.class);
        type(reg, "请输入您的账号（6~12位字母或数字）", "newbie01");
        type(reg, "请输入您的密码（6~12位字母或数字）", "pass123");
        type(reg, "请再次输入密码", "pass123");
        press(reg, "《注册协议》");
        assertTrue(next(WebDetialActivity.class).getIntent().getStringExtra("url").endsWith(":8888/wap/xy.html"));
        press(reg, "我已阅读并同意");
        press(reg, "注册");
        waitFor(reg::isFinishing);
        assertNotNull(GameServer.state().account("newbie01"));
        assertEquals("newbie01", UserApi.getInstance().getUser().getUser_name());
        withText(root(main), "注册成功");
    }

    @Test
    public void registerChecks() {
        MainActivity main = launch();
        press(main, "我的");
        press(next(LoginActivity.class), "注册账号");
        RegisteActivity reg = next(RegisteActivity.class);
        press(reg, "注册");
        withText(root(reg), "请输入您的账号");
        type(reg, "请输入您的账号（6~12位字母或数字）", "ab");
        press(reg, "注册");
        withText(root(reg), "账号需要6~12位字母或数字");
        type(reg, "请输入您的账号（6~12位字母或数字）", "newbie01");
        press(reg, "注册");
        withText(root(reg), "请输入您的密码");
        type(reg, "请输入您的密码（6~12位字母或数字）", "p-1");
        press(reg, "注册");
        withText(root(reg), "密码需要6~12位字母或数字");
        type(reg, "请输入您的密码（6~12位字母或数字）", "pass123");
        type(reg, "请再次输入密码", "pass124");
        press(reg, "注册");
        withText(root(reg), "两次密码不一致");
        type(reg, "请再次输入密码", "pass123");
        press(reg, "注册");
        withText(root(reg), "请阅读并接受注册协议");
        assertNull(GameServer.state().account("newbie01"));
        type(reg, "请输入您的账号（6~12位字母或数字）", "test01");
        press(reg, "我已阅读并同意");
        press(reg, "注册");
        withText(root(reg), "该账号已被注册");
    }

    // ---- J05 ----

    @Test
    public void j05RecoverPasswordByPhoneCode() {
        MainActivity main = launch();
        press(main, "我的");
        LoginActivity login = next(LoginActivity.class);
        press(login, "忘记密码？");
        FindPasswordActivity find = next(FindPasswordActivity.class);
        View captcha = withText(root(find), "获取验证码");
        assertFalse(captcha.isEnabled());
        type(find, "请输入您的账号", "daili01");
        type(find, "请输入绑定的手机号", "13800000001");
        assertTrue(captcha.isEnabled());
        tap(captcha);
        withText(root(find), "120s");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        withText(root(find), "重新获取验证码");
        type(find, "请输入验证码", GameServer.state().codes.get("13800000001"));
        type(find, "请输入新密码（6~12位字母或数字）", "newpw99");
        press(find, "确定");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("密码已重置"));
        press(dialog(), "确定");
        assertTrue(find.isFinishing());
        assertEquals("newpw99", GameServer.state().account("daili01").password);
    }

    @Test
    public void findPasswordChecks() {
        MainActivity main = launch();
        press(main, "我的");
        press(next(LoginActivity.class), "忘记密码？");
        FindPasswordActivity find = next(FindPasswordActivity.class);
        press(find, "确定");
        assertEquals("账号需要6~12位字母或数字", toast());
        type(find, "请输入您的账号", "daili01");
        type(find, "请输入绑定的手机号", "2380000000");
        press(find, "确定");
        assertEquals("请输入正确的手机号", toast());
        type(find, "请输入绑定的手机号", "13800000001");
        press(find, "确定");
        assertEquals("请输入验证码", toast());
        type(find, "请输入验证码", "123456");
        type(find, "请输入新密码（6~12位字母或数字）", "abc");
        press(find, "确定");
        assertEquals("密码需要6~12位字母或数字", toast());
        type(find, "请输入新密码（6~12位字母或数字）", "newpw99");
        press(find, "确定");
        assertEquals("验证码错误", toast());
        type(find, "请输入您的账号", "test01");
        press(find, "获取验证码");
        assertEquals("该账号未绑定手机号，请联系客服", toast());
        assertTrue(withText(root(find), "获取验证码").isEnabled());
    }

    // ---- J06 ----

    @Test
    public void j06ClearCacheAndLogOut() throws Exception {
        MainActivity main = loginFromMeTab("test01", "abc123");
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.tmp");
        assertTrue(cached.createNewFile());
        SettingsActivity settings = settings(main);
        press(settings, "清除缓存");
        assertEquals("缓存已清除", toast());
        assertFalse(cached.exists());
        press(settings, "退出登录");
        assertNull(UserApi.getInstance().getUser());
        assertNull(DatabaseManager.getGlobal().queryFirst(User.Data.class));
        assertTrue(settings.isFinishing());
        press(main, "我的");
        next(LoginActivity.class);
    }

    @Test
    public void j06BannedUserIsLoggedOutInARoom() {
        MainActivity main = loginFromMeTab("test01", "abc123");
        press(main, "首页");
        tap(HomeFragment.getInstance().getView().findViewWithTag(0));
        press(next(GameLevelActivity.class), "初级房");
        press(next(GameHouseActivity.class), "1号厅");
        SimpleRoomActivity room = next(SimpleRoomActivity.class);
        String closure = "您的账号已被封禁，请联系客服";
        waitFor(() -> {
            GameServer.chat().notice("6", "test01", true, "test01 已被封禁");
            return dialog() != null && texts(dialog().getWindow().getDecorView()).contains(closure);
        });
        press(dialog(), "确定");
        assertNull(UserApi.getInstance().getUser());
        assertTrue(room.isFinishing());
        press(main, "我的");
        next(LoginActivity.class);
    }

    // ---- J07 ----

    @Test
    public void j07ChangeNicknameAndSignature() {
        MainActivity main = loginFromMeTab("test01", "abc123");
        press(main, "玩家一号");
        ChangeUserInfoActivity info = next(ChangeUserInfoActivity.class);
        type(info, "昵称需为1~7个汉字", "小明");
        type(info, "个性签名（不超过20个字）", "今天运气不错");
        press(info, "确定");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("修改成功"));
        press(dialog(), "确定");
        assertTrue(info.isFinishing());
        assertEquals("小明", GameServer.state().account("test01").nick);
        withText(root(main), "小明");
        withText(root(main), "今天运气不错");
    }

    @Test
    public void changeUserInfoChecks() {
        MainActivity main = loginFromMeTab("test01", "abc123");
        press(main, "玩家一号");
        ChangeUserInfoActivity info = next(ChangeUserInfoActivity.class);
        type(info, "昵称需为1~7个汉字", "Tom");
        press(info, "确定");
        assertEquals("昵称需为1~7个汉字", toast());
        type(info, "昵称需为1~7个汉字", "小明");
        type(info, "个性签名（不超过20个字）", "一二三四五六七八九十一二三四五六七八九十一");
        press(info, "确定");
        assertEquals("个性签名不能超过20个字", toast());
    }

    // ---- J08 ----

    @Test
    public void j08ChangeLoginPassword() {
        MainActivity main = loginFromMeTab("test01", "abc123");
        press(settings(main), "修改登录密码");
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        type(change, "请输入您的原密码", "abc123");
        type(change, "请输入您的新密码", "xyz789");
        type(change, "请再次输入新密码", "xyz789");
        press(change, "确认修改");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("修改成功"));
        press(dialog(), "确定");
        assertTrue(change.isFinishing());
        assertEquals("xyz789", GameServer.state().account("test01").password);
        assertEquals("xyz789", DatabaseManager.getGlobal().queryFirst(User.Data.class).getPassword());
    }

    @Test
    public void changePasswordChecks() {
        MainActivity main = loginFromMeTab("test01", "abc123");
        press(settings(main), "修改登录密码");
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        expectHint(change, "确认修改", "请输入您的原密码");
        type(change, "请输入您的原密码", "abc123");
        expectHint(change, "确认修改", "请输入您的新密码");
        type(change, "请输入您的新密码", "xyz");
        expectHint(change, "确认修改", "密码需要6~12位字符或数字");
        type(change, "请输入您的新密码", "xyz789");
        expectHint(change, "确认修改", "请输入确认密码");
        type(change, "请再次输入新密码", "xyz788");
        expectHint(change, "确认修改", "密码输入不一致，请重新输入");
        type(change, "请输入您的原密码", "abc124");
        type(change, "请再次输入新密码", "xyz789");
        expectHint(change, "确认修改", "原密码错误");
        assertEquals("abc123", GameServer.state().account("test01").password);
    }

    // ---- J09 ----

    @Test
    public void j09SetThenChangeWithdrawalPassword() {
        MainActivity main = loginFromMeTab("test01", "abc123");
        SettingsActivity settings = settings(main);
        press(settings, "提现密码");
        SetPaymentPasswordActivity set = next(SetPaymentPasswordActivity.class);
        type(set, "请输入您的提现密码", "654321");
        type(set, "请确认您的提现密码", "654321");
        press(set, "确定");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("设置成功"));
        press(dialog(), "确定");
        assertEquals("654321", GameServer.state().account("test01").payPassword);
        press(settings, "提现密码");
        ChangePaymentPasswordActivity change = next(ChangePaymentPasswordActivity.class);
        type(change, "请输入您的原提现密码", "654321");
        type(change, "请输入您的新提现密码", "112233");
        type(change, "请确认您的新提现密码", "112233");
        press(change, "确认修改");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("修改成功"));
        assertEquals("112233", GameServer.state().account("test01").payPassword);
    }

    @Test
    public void withdrawalPasswordChecks() {
        MainActivity main = loginFromMeTab("test01", "abc123");
        press(settings(main), "提现密码");
        SetPaymentPasswordActivity set = next(SetPaymentPasswordActivity.class);
        expectHint(set, "确定", "请输入您的提现密码");
        type(set, "请输入您的提现密码", "12 34");
        expectHint(set, "确定", "提现密码需要6~12位字符或数字");
        type(set, "请输入您的提现密码", "654321");
        expectHint(set, "确定", "请确认您的提现密码");
        type(set, "请确认您的提现密码", "654320");
        expectHint(set, "确定", "两次密码输入不一致");
        synchronized (GameServer.state()) { // set meanwhile on another phone
            GameServer.state().account("test01").payPassword = "111111";
        }
        type(set, "请确认您的提现密码", "654321");
        expectHint(set, "确定", "您已设置过提现密码");
        assertFalse(com.bririvan.pcddd.util.AccountStatus.hasPaymentPassword());
    }

    @Test
    public void changeWithdrawalPasswordChecks() {
        MainActivity main = loginFromMeTab("daili01", "abc123");
        press(settings(main), "提现密码");
        ChangePaymentPasswordActivity change = next(ChangePaymentPasswordActivity.class);
        expectHint(change, "确认修改", "请输入您的原提现密码");
        type(change, "请输入您的原提现密码", "123456");
        expectHint(change, "确认修改", "请输入您的新提现密码");
        type(change, "请输入您的新提现密码", "12");
        expectHint(change, "确认修改", "新提现密码需要6~12位字符或数字");
        type(change, "请输入您的新提现密码", "112233");
        expectHint(change, "确认修改", "请确认您的新提现密码");
        type(change, "请确认您的新提现密码", "112234");
        expectHint(change, "确认修改", "两次密码输入不一致");
        type(change, "请输入您的原提现密码", "123457");
        type(change, "请确认您的新提现密码", "112233");
        expectHint(change, "确认修改", "原提现密码错误");
    }

    // ---- J10 ----

    @Test
    public void j10BindPhoneThenSeeIt() {
        MainActivity main = loginFromMeTab("test01", "abc123");
        SettingsActivity settings = settings(main);
        press(settings, "绑定手机");
        PhoneBindActivity bind = next(PhoneBindActivity.class);
        View send = withText(root(bind), "获取验证码");
        type(bind, "请输入您的手机号", "1390000000");
        assertFalse(send.isEnabled());
        type(bind, "请输入您的手机号", "13900000002");
        assertTrue(send.isEnabled());
        tap(send);
        withText(root(bind), "120秒");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        withText(root(bind), "重新获取");
        type(bind, "请输入您的验证码", GameServer.state().codes.get("13900000002"));
        press(bind, "立即绑定");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("绑定成功"));
        press(dialog(), "确定");
        assertEquals("13900000002", GameServer.state().account("test01").phone);
        press(settings, "绑定手机");
        withText(root(next(PhoneBindedActivity.class)), "手机号：13900000002");
    }

    @Test
    public void bindPhoneChecks() {
        MainActivity main = loginFromMeTab("test01", "abc123");
        press(settings(main), "绑定手机");
        PhoneBindActivity bind = next(PhoneBindActivity.class);
        expectHint(bind, "立即绑定", "请输入您的手机号");
        type(bind, "请输入您的手机号", "23900000002");
        expectHint(bind, "立即绑定", "请检查您的手机号");
        type(bind, "请输入您的手机号", "13900000002");
        expectHint(bind, "立即绑定", "请输入您的验证码");
        type(bind, "请输入您的验证码", "12345");
        expectHint(bind, "立即绑定", "请检查您的验证码");
        type(bind, "请输入您的验证码", "123456");
        expectHint(bind, "立即绑定", "验证码错误");
        assertEquals("", GameServer.state().account("test01").phone);
        assertEquals("", UserApi.getInstance().getUser().getPhone());
    }

    // ---- J11 ----

    @Test
    public void j11BindViewAndChangeBankCard() {
        synchronized (GameServer.state()) {
            GameServer.state().account("test01").payPassword = "654321";
        }
        MainActivity main = loginFromMeTab("test01", "abc123");
        SettingsActivity settings = settings(main);
        press(settings, "绑定银行卡");
        BankcardBindActivity bind = next(BankcardBindActivity.class);
        type(bind, "请输入您的卡号", "6222020200112233446");
        tap(field(root(bind), "请选择开户银行"));
        shadowOf((android.app.AlertDialog) dialog()).clickOnItem(1);
        type(bind, "请输入您的真实姓名", "张三");
        type(bind, "请输入您的银行卡开户地址", "上海市浦东支行");
        type(bind, "请输入您的提现密码", "654321");
        press(bind, "确认绑定");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("设置成功"));
        press(dialog(), "确定");
        State.Account a = GameServer.state().account("test01");
        assertEquals("6222020200112233446", a.bankCard);
        press(settings, "绑定银行卡");
        BankcardActivity card = next(BankcardActivity.class);
        withText(root(card), "张三");
        withText(root(card), "中国建设银行");
        withText(root(card), "6222020200112233446");
        press(card, "修改银行卡");
        BankcardBindActivity alter = next(BankcardBindActivity.class);
        withText(root(alter), "6222020200112233446");
        type(alter, "请输入您的银行卡开户地址", "上海市徐汇支行");
        type(alter, "请输入您的提现密码", "654321");
        press(alter, "确认绑定");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("修改成功"));
        assertEquals("上海市徐汇支行", a.bankAddress);
        assertEquals("中国建设银行", a.bankName);
    }

    @Test
    public void bindBankCardChecks() {
        MainActivity main = loginFromMeTab("test01", "abc123");
        press(settings(main), "绑定银行卡");
        BankcardBindActivity bind = next(BankcardBindActivity.class);
        expectHint(bind, "确认绑定", "请输入您的真实姓名");
        type(bind, "请输入您的真实姓名", "Tom");
        expectHint(bind, "确认绑定", "请检查您的开户姓名");
        type(bind, "请输入您的真实姓名", "张三");
        expectHint(bind, "确认绑定", "请输入您的卡号");
        type(bind, "请输入您的卡号", "6222020200112233445");
        expectHint(bind, "确认绑定", "请检查您的卡号");
        type(bind, "请输入您的卡号", "6222020200112233446");
        expectHint(bind, "确认绑定", "请输入您的银行卡开户地址");
        type(bind, "请输入您的银行卡开户地址", "上海市浦东支行");
        expectHint(bind, "确认绑定", "请输入您的提现密码");
        type(bind, "请输入您的提现密码", "654321");
        expectHint(bind, "确认绑定", "请先设置提现密码");
    }

    // ---- helpers ----

    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** Taps the nearest tappable view around the one showing the text. */
    private static void press(Activity screen, String text) {
        press(root(screen), text);
    }

    private static void press(android.app.Dialog dialog, String text) {
        press(dialog.getWindow().getDecorView(), text);
    }

    private static void press(View root, String text) {
        View v = find(root, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString().trim()));
        assertNotNull("no view shows " + text + " in " + texts(root), v);
        while (!v.hasOnClickListeners()) {
            // the tappable one is the view itself, a sibling laid over it, or an ancestor
            ViewGroup parent = (ViewGroup) v.getParent();
            v = parent;
            for (int i = 0; i < parent.getChildCount(); i++) {
                v = parent.getChildAt(i).hasOnClickListeners() ? parent.getChildAt(i) : v;
            }
        }
        tap(v);
    }

    /** Taps the button and expects the hint dialog to show the message; closes it. */
    private static void expectHint(Activity screen, String button, String message) {
        press(screen, button);
        View shown = dialog().getWindow().getDecorView();
        withText(shown, message);
        press(shown, "确定");
    }

    /** Types into the field whose hint is the given one. */
    private static void type(Activity screen, String hint, String text) {
        TextView field = field(root(screen), hint);
        assertNotNull("no field " + hint, field);
        field.setText(text);
        idle();
    }

    private static TextView field(View root, String hint) {
        return (TextView) find(root, v -> v instanceof TextView && hint.equals(String.valueOf(((TextView) v).getHint())));
    }

    /** The first shown view that matches. */
    private static View find(View v, java.util.function.Predicate<View> match) {
        if (v.getVisibility() != View.VISIBLE || match.test(v)) {
            return v.getVisibility() == View.VISIBLE ? v : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View wechatButton(LoginActivity login) {
        return ((com.bririvan.pcddd.databinding.LoginActivityBinding) android.databinding.DataBindingUtil.getBinding(
                ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0))).mWechatButton;
    }

    private static void installWechat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Opens the me tab, logging in first (the tab asks for it). */
    private MainActivity loginFromMeTab(String user, String password) {
        MainActivity main = launch();
        press(main, "我的");
        LoginActivity login = next(LoginActivity.class);
        type(login, "请输入账号", user);
        type(login, "请输入密码", password);
        press(login, "登录");
        waitFor(login::isFinishing);
        press(main, "我的");
        return main;
    }

    private SettingsActivity settings(MainActivity main) {
        press(main, "设置");
        return next(SettingsActivity.class);
    }

    /** Ends the app's process as far as its memory goes (the server keeps running) and starts it again. */
    private MainActivity restart() throws Exception {
        for (String name : new String[]{"api.UserApi.instance", "api.AccessTokenHolder.accessToken",
                "api.AccessTokenHolder.currentToken", "storage.DatabaseManager.globalInstance",
                "ui.activity.main.HomeFragment.instance"}) {
            int dot = name.lastIndexOf('.');
            Field field = Class.forName("com.bririvan.pcddd." + name.substring(0, dot)).getDeclaredField(name.substring(dot + 1));
            field.setAccessible(true);
            field.set(null, null);
        }
        return launch();
    }
}
