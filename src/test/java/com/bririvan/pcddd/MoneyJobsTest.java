/*
 * Drives the recharge, withdrawal, record and wallet screens through UI taps against an in-process
 * GameServer whose State the tests also read and seed directly. Every direct change to that State
 * is made while holding its lock. Seeding happens before login so the screens load the seeded
 * data. Private path helpers (login, wechatLogin, payCode, menuWithdraw, wallet, tab) chain the
 * navigation steps. The checks helper replays rows of form input against the expected hint
 * dialogs.
 */
package com.bririvan.pcddd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import cn.sharesdk.wechat.friends.Wechat;

import com.bririvan.pcddd.databinding.ActivityBankTransferBinding;
import com.bririvan.pcddd.databinding.ActivityBankcardBindBinding;
import com.bririvan.pcddd.databinding.ActivityWithDrawBinding;
import com.bririvan.pcddd.databinding.ActivityMainBinding;
import com.bririvan.pcddd.databinding.ActivityWeAliTransferBinding;
import com.bririvan.pcddd.databinding.OnlinePayBinding;
import com.bririvan.pcddd.databinding.OnlinePayCodeBinding;
import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.activity.account.LoginActivity;
import com.bririvan.pcddd.ui.activity.account.SelectAccountActivity;
import com.bririvan.pcddd.ui.activity.main.AccountListActivity;
import com.bririvan.pcddd.ui.activity.main.BankTransferActivity;
import com.bririvan.pcddd.ui.activity.main.LookTransferRecordActivity;
import com.bririvan.pcddd.ui.activity.main.OnlinePayActivity;
import com.bririvan.pcddd.ui.activity.main.OnlinePayCodeActivity;
import com.bririvan.pcddd.ui.activity.main.SelfInfoActivity;
import com.bririvan.pcddd.ui.activity.main.WalletActivity;
import com.bririvan.pcddd.ui.activity.main.WeALiTransferActivity;
import com.bririvan.pcddd.ui.activity.main.WithDrawActivity;
import com.bririvan.pcddd.ui.activity.main.recharge.NewUserRegisteActivity;
import com.bririvan.pcddd.ui.activity.main.recharge.RechargeActivity;
import com.bririvan.pcddd.ui.activity.main.recharge.RechargeFailureActivity;
import com.bririvan.pcddd.ui.activity.main.recharge.RechargeRecordActivity;
import com.bririvan.pcddd.ui.activity.main.recharge.RechargeSuccessActivity;
import com.bririvan.pcddd.ui.activity.main.recharge.WithdrawRecordActivity;
import com.bririvan.pcddd.ui.activity.settings.BankcardBindActivity;
import com.bririvan.pcddd.ui.activity.settings.PhoneBindActivity;
import com.bririvan.pcddd.ui.activity.settings.SetPaymentPasswordActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import gameserver.GameServer;
import gameserver.State;

import java.net.URL;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Money jobs J23–J29: recharge (online, WeChat users, transfers), records, withdrawal, wallet and self-info. */
public class MoneyJobsTest extends AppTest {

    /**
     * Wechat.setTestUser is static, so the WeChat identity set by wechatLogin is cleared after
     * each test and does not leak into later ones.
     */
    @After
    public void signOutOfWechat() {
        Wechat.setTestUser(null, null, null);
    }

    /** J23: a pay type and an amount, the pay code (a QR the phone scans to pay), the status check, success. */
    @Test
    public void rechargeOnline() throws Exception {
        // payCode returns only after the QR image has replaced the default placeholder and the
        // order number matches the server's first pay.
        OnlinePayCodeActivity code = payCode(login("test01"), "支付宝支付", "200");
        // The cast holds because the loaded code image is a BitmapDrawable. The placeholder's
        // drawable is never read here.
        Bitmap qr = ((BitmapDrawable) binding(code, OnlinePayCodeBinding.class).codeImage.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The PURE_BARCODE hint tells ZXing the bitmap holds only the code, with no surroundings,
        // so it decodes without searching for the symbol. The text it yields is the pay page URL.
        String payPage = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(),
                qr.getHeight(), pixels))), Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
        // The decoded page is fetched from the server. After that, the status check reports
        // success, and test01's balance goes from 1000 to 1000 + 200 = 1200.
        new URL(payPage).openStream().close();
        tap(withText(root(code), "充值遇到问题"));
        RechargeSuccessActivity success = next(RechargeSuccessActivity.class);
        assertTrue(texts(success).contains("充值金额200元"));
        assertEquals(1200, GameServer.state().account("test01").balance, 0.001);
        // The arrow icon on the success screen leads on to the recharge records.
        tap(withImage(root(success), R.drawable.icon_arrow_down));
        next(RechargeRecordActivity.class);
    }

    /** J23's checks: the amount form, then the pay code screen (a picture for QQ): still paying, no pay app, failed. */
    @Test
    public void onlinePayChecks() {
        // An empty amount makes payCode run the amount form's checks first and then pay 10.
        OnlinePayCodeActivity code = payCode(login("test01"), "QQ钱包", "");
        tap(withText(root(code), "充值遇到问题"));
        // The order has not been paid yet, so the status check answers with the still-paying
        // dialog.
        assertTrue(texts(root(dialog())).contains("订单充值中，请稍后再查询"));
        tap(withText(root(dialog()), "确定"));
        tap(withText(root(code), "立即支付"));
        tap(withText(root(dialog()), "确定"));
        // No QQ package is installed in the test package manager, so paying ends in the install
        // toast.
        assertEquals("您尚未安装QQ，请下载安装", toast());
        // pays.get(0) is the order just created, as payCode checked its number. Setting its status
        // to 2 makes the next status check open the failure screen.
        synchronized (GameServer.state()) {
            GameServer.state().pays.get(0).status = 2;
        }
        tap(withText(root(code), "充值遇到问题"));
        next(RechargeFailureActivity.class);
    }

    /** J24: a new WeChat user sets a user name and password when first recharging online, then recharges. */
    @Test
    public void wechatUserCompletesAccount() {
        // wechatLogin ends by tapping online recharge as a WeChat user with no user name, which
        // opens the registration form.
        MainActivity main = wechatLogin();
        NewUserRegisteActivity form = next(NewUserRegisteActivity.class);
        // Submitting before accepting the agreement stops at the agreement hint, before any field
        // is checked.
        tap(withText(root(form), "完成注册"));
        assertTrue(texts(form).contains("请阅读并接受注册协议"));
        tap(withText(root(form), "我已阅读并同意"));
        assertTrue(texts(form).contains("请输入您的账号"));
        // Each row holds the account, the password, the repeated password and the expected hint.
        // The rows fail in the form's checking order, so each reaches its check only once the
        // earlier fields pass. For example, "wx1" has 3 characters, below the 6 minimum.
        String[][] steps = {{"wx1", "", "", "账号需要6~12位字母或数字"}, {"wxuser01", "", "", "请输入您的密码"},
                {"wxuser01", "abc", "", "密码需要6~12位字母或数字"}, {"wxuser01", "abc123", "abc124", "两次密码不一致"}};
        for (String[] step : steps) {
            field(root(form), "请输入您的账号（6~12位字母或数字）").setText(step[0]);
            field(root(form), "请输入您的密码（6~12位字母或数字）").setText(step[1]);
            field(root(form), "请再次输入密码").setText(step[2]);
            tap(withText(root(form), "完成注册"));
            assertTrue(texts(form), texts(form).contains(step[3]));
        }
        // The fields still hold wxuser01 and abc123 from the last row, so only the repeated
        // password needs changing.
        field(root(form), "请再次输入密码").setText("abc123");
        tap(withText(root(form), "完成注册"));
        assertTrue(form.isFinishing());
        assertTrue(texts(main).contains("设置成功"));
        // Registration links the WeChat openid given to setTestUser to the new account on the
        // server.
        assertEquals("wx-openid-1", GameServer.state().account("wxuser01").openid);
        returnTo(main);
        // Once registered, online recharge opens the amount form directly instead of the
        // registration form.
        tap(withText(root(main), "在线充值"));
        next(OnlinePayActivity.class);
    }

    /** J25: recharge by bank transfer, then by Alipay transfer; each lands in the transfer records (J26). */
    @Test
    public void rechargeByTransfer() {
        MainActivity main = login("test01");
        tab(main, "充值");
        press(withText(root(main), "银行卡转账"));
        AccountListActivity banks = next(AccountListActivity.class);
        press(withText(root(banks), "中国建设银行"));
        BankTransferActivity bank = next(BankTransferActivity.class);
        // Each row holds the bank name, depositor, payer account and amount, then the expected
        // dialog text, in the order the form checks them. "." is not a valid amount, 50 is below
        // the 100 minimum, and 500 is accepted.
        String[][] steps = {{"", "", "", "", "请输入您的银行名称"}, {"中国银行", "", "", "", "请输入存款人姓名"},
                {"中国银行", "李四", "", "", "请输入您的付款账号"}, {"中国银行", "李四", "6217001", "", "请输入存款金额"},
                {"中国银行", "李四", "6217001", ".", "请输入有效的存款金额"}, {"中国银行", "李四", "6217001", "50", "转账金额不能低于100元宝"},
                {"中国银行", "李四", "6217001", "500", "提交成功，请等待审核"}};
        ActivityBankTransferBinding form = binding(bank, ActivityBankTransferBinding.class);
        // After the accepted row's dialog is confirmed, the app opens the transfer records.
        checks(withText(root(bank), "提交"), steps, form.bankNameEdit, form.alipayNameEdit, form.accountEdit, form.depositAmountEdit);
        next(LookTransferRecordActivity.class);

        // The Alipay transfer starts again from the recharge tab still shown on the main screen.
        press(withText(root(main), "支付宝转账"));
        AccountListActivity alipay = next(AccountListActivity.class);
        press(withText(root(alipay), "pay@example.com"));
        WeALiTransferActivity other = next(WeALiTransferActivity.class);
        steps = new String[][]{{"", "", "", "请输入您的真实姓名"}, {"李四", "", "", "请输入您的付款账号"},
                {"李四", "li@example.com", "", "请输入转账金额"}, {"李四", "li@example.com", ".", "请输入有效的转账金额"},
                {"李四", "li@example.com", "300", "提交成功，请等待审核"}};
        ActivityWeAliTransferBinding fields = binding(other, ActivityWeAliTransferBinding.class);
        checks(withText(root(other), "提交"), steps, fields.realNameEdit, fields.bankCardEdit, fields.moneyEdit);
        LookTransferRecordActivity records = next(LookTransferRecordActivity.class);
        // Both submitted transfers appear, formatted with two decimals: 300.00 and 500.00.
        assertTrue(texts(records), texts(records).contains("300.00") && texts(records).contains("500.00"));
    }

    /** J26: the online recharge records from the wallet, the transfer records from the recharge tab. */
    @Test
    public void rechargeRecords() {
        // Seeds two orders for test01 on the third bank account. For i = 0: order P0, online,
        // channel 12, amount 88. For i = 1: order P1, a transfer on channel 3, amount 88 + 78 =
        // 166.
        State st = GameServer.state();
        synchronized (st) {
            for (int i = 0; i < 2; i++) {
                State.Pay pay = new State.Pay();
                pay.orderId = "P" + i;
                pay.transfer = i == 1;
                pay.channel = i == 1 ? 3 : 12;
                pay.bankId = st.bankAccounts.get(2).id;
                pay.memberid = st.account("test01").memberid;
                pay.amount = 88 + 78 * i;
                pay.realName = "李四";
                pay.time = st.now();
                st.pays.add(pay);
            }
            // Only P0 is paid, so the wallet shows 1000 + 88 = 1088.00, while P1 stays in the
            // transfer records.
            st.payRecharge("P0");
        }
        MainActivity main = login("test01");
        press(withText(root(wallet(main, "1088.00")), "充值记录"));
        RechargeRecordActivity online = next(RechargeRecordActivity.class);
        assertTrue(texts(online), texts(online).contains("88.00"));
        tab(main, "充值");
        press(withText(root(main), "转账记录"));
        LookTransferRecordActivity transfers = next(LookTransferRecordActivity.class);
        // The channel-3 transfer is listed as 微信转账 with its amount 166.00.
        assertTrue(texts(transfers), texts(transfers).contains("微信转账") && texts(transfers).contains("166.00"));
    }

    /** J27: a new user's first withdrawal: the gate asks for a phone, a withdrawal password and a card; the balance drops. */
    @Test
    public void withdraw() {
        // The withdrawal menu gates on a bound phone, then a withdrawal password, then a bank
        // card. Each menuWithdraw call meets the next missing step until the withdrawal screen
        // itself opens.
        MainActivity main = login("test01");
        menuWithdraw(main);
        assertTrue(texts(root(dialog())).contains("为了您的资金安全，请绑定手机号"));
        tap(withText(root(dialog()), "确定"));
        PhoneBindActivity phone = next(PhoneBindActivity.class);
        field(root(phone), "请输入您的手机号").setText("13900000002");
        tap(withText(root(phone), "获取验证码"));
        // The verification code is read straight from the server's codes map, keyed by the phone
        // number.
        field(root(phone), "请输入您的验证码").setText(GameServer.state().codes.get("13900000002"));
        tap(withText(root(phone), "立即绑定"));
        tap(withText(root(dialog()), "确定"));

        menuWithdraw(main);
        assertTrue(texts(root(dialog())).contains("请先设置您的提现密码"));
        tap(withText(root(dialog()), "确定"));
        SetPaymentPasswordActivity password = next(SetPaymentPasswordActivity.class);
        field(root(password), "请输入您的提现密码").setText("654321");
        field(root(password), "请确认您的提现密码").setText("654321");
        tap(withText(root(password), "确定"));
        tap(withText(root(dialog()), "确定"));

        menuWithdraw(main);
        BankcardBindActivity card = next(BankcardBindActivity.class);
        field(root(card), "请输入您的卡号").setText("6222020200112233446");
        tap(binding(card, ActivityBankcardBindBinding.class).cardTypeSpinner);
        // The card type spinner opens an alert dialog. Item 3 is the choice that the withdrawal
        // screen and the account later show as 中国银行.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        field(root(card), "请输入您的真实姓名").setText("张三");
        field(root(card), "请输入您的银行卡开户地址").setText("上海市浦东新区支行");
        field(root(card), "请输入您的提现密码").setText("654321");
        tap(withText(root(card), "确认绑定"));
        tap(withText(root(dialog()), "确定"));

        menuWithdraw(main);
        WithDrawActivity draw = next(WithDrawActivity.class);
        // The withdrawal screen is prefilled with the bank and holder from the card just bound.
        assertEquals("中国银行", binding(draw, ActivityWithDrawBinding.class).bankText.getText().toString());
        assertEquals("张三", binding(draw, ActivityWithDrawBinding.class).nameText.getText().toString());
        field(root(draw), "请输入您的提现金额（不少于100）").setText("300");
        field(root(draw), "请输入您的提现密码").setText("654321");
        tap(withText(root(draw), "确认提现"));
        assertTrue(texts(root(dialog())).contains("提交成功"));
        // 1000 minus the 300 withdrawn leaves 700.
        assertEquals(700, GameServer.state().account("test01").balance, 0.001);
        assertEquals("中国银行", GameServer.state().account("test01").bankName);
    }

    /** J27's checks on the withdrawal screen: the amount, the password, the balance. */
    @Test
    public void withdrawChecks() {
        // daili01 reaches the withdrawal screen straight from the menu, with no gate, and holds
        // 5000.
        MainActivity main = login("daili01");
        menuWithdraw(main);
        WithDrawActivity draw = next(WithDrawActivity.class);
        // Each row holds the amount, the password and the expected dialog text. 99 is below the
        // 100 minimum. 000000 is a wrong password. 5000.01 exceeds the 5000 balance by 0.01, even
        // with the correct password 123456.
        String[][] steps = {{"", "", "请输入您的提现金额"}, {".", "", "请输入有效的提现金额"}, {"99", "", "请输入有效的提现金额"},
                {"100", "", "请输入您的提现密码"}, {"100", "000000", "提现密码错误"}, {"5000.01", "123456", "您的余额不足"}};
        checks(withText(root(draw), "确认提现"), steps, field(root(draw), "请输入您的提现金额（不少于100）"),
                field(root(draw), "请输入您的提现密码"));
        // The first withdrawal screen is finished so that next() returns the new instance opened
        // below.
        draw.finish();
        synchronized (GameServer.state()) {
            // With the balance at 99, the same inputs that gave 提现密码错误 above now give 您的余额不足, so
            // the balance is checked before the password.
            GameServer.state().setBalance("daili01", 99);
        }
        menuWithdraw(main);
        draw = next(WithDrawActivity.class);
        field(root(draw), "请输入您的提现金额（不少于100）").setText("100");
        field(root(draw), "请输入您的提现密码").setText("000000");
        tap(withText(root(draw), "确认提现"));
        assertTrue(texts(root(dialog())).contains("您的余额不足"));
    }

    /** J28: the withdrawal records, from the wallet. */
    @Test
    public void withdrawRecords() {
        // The withdrawal record for daili01 is seeded before login so the records screen loads it.
        // Adding it does not change the balance, which still shows 5000.00.
        synchronized (GameServer.state()) {
            State.Withdrawal w = new State.Withdrawal();
            w.memberid = GameServer.state().account("daili01").memberid;
            w.amount = 321;
            w.time = GameServer.state().now();
            w.bankName = "中国工商银行";
            w.bankCard = "6222020200112233445";
            w.holder = "王小明";
            GameServer.state().withdrawals.add(w);
        }
        WalletActivity wallet = wallet(login("daili01"), "5000.00");
        press(withText(root(wallet), "提现记录"));
        WithdrawRecordActivity records = next(WithdrawRecordActivity.class);
        assertTrue(texts(records), texts(records).contains("321.00"));
    }

    /** J29: the balance in the wallet (from the Me tab) and in the self-info drawer (from the home avatar), its entries. */
    @Test
    public void walletAndSelfInfo() {
        MainActivity main = login("test01");
        assertTrue(texts(wallet(main, "1000.00")).contains("1000.00"));
        tab(main, "首页");
        tap(withImage(root(main), R.drawable.icon_menu));
        SelfInfoActivity info = next(SelfInfoActivity.class);
        assertTrue(texts(info), texts(info).contains("玩家一号") && texts(info).contains("1000.00"));
        press(withText(root(info), "我的钱包"));
        next(WalletActivity.class);
        press(withText(root(info), "充值"));
        assertTrue(texts(next(RechargeActivity.class)).contains("支付宝支付"));
    }

    // ---- paths ----

    /** Starts the app and logs the user in through the login gate of the Me tab. */
    private MainActivity login(String user) {
        // Logs in through the gate that opening the Me tab raises, then returns to the main
        // screen.
        MainActivity main = launch();
        tab(main, "我的");
        signIn(next(LoginActivity.class), user, "abc123");
        returnTo(main);
        return main;
    }

    /** A new WeChat user signs in (WeChat installed) and taps online recharge on the recharge tab. */
    private MainActivity wechatLogin() {
        // Installing a package named com.tencent.mm makes WeChat appear installed, and setTestUser
        // supplies the openid that WeChat login returns.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Wechat.setTestUser("wx-openid-1", "微信用户", "");
        MainActivity main = launch();
        tab(main, "充值");
        LoginActivity login = next(LoginActivity.class);
        tap(withImage(root(login), R.drawable.img_cz_xx_weixin));
        SelectAccountActivity select = next(SelectAccountActivity.class);
        // Choosing to create a new account leaves a WeChat user without a user name, which is what
        // makes online recharge open the registration form.
        press(withText(root(select), "创建新账号"));
        returnTo(main);
        tab(main, "充值");
        tap(withText(root(main), "在线充值"));
        return main;
    }

    /** Recharge tab: the pay type, the amount (the form's checks first when none is given), the pay code screen. */
    private OnlinePayCodeActivity payCode(MainActivity main, String payType, String amount) {
        tab(main, "充值");
        press(withText(root(main), payType));
        tap(withText(root(main), "在线充值"));
        OnlinePayActivity pay = next(OnlinePayActivity.class);
        EditText money = binding(pay, OnlinePayBinding.class).moneyEdit;
        // With no amount given, the form is checked first: empty, 9 (below 10) and 50001 (above
        // 50000) each give a toast, and then 10 is paid.
        if (amount.isEmpty()) {
            String[][] steps = {{"", "请输入充值金额"}, {"9", "单笔充值金额不能低于10元"}, {"50001", "单笔充值金额不能高于50000元"}};
            for (String[] step : steps) {
                money.setText(step[0]);
                tap(withText(root(pay), "立即充值"));
                assertEquals(step[1], toast());
            }
            amount = "10";
        }
        money.setText(amount);
        tap(withText(root(pay), "立即充值"));
        OnlinePayCodeActivity code = next(OnlinePayCodeActivity.class);
        OnlinePayCodeBinding screen = binding(code, OnlinePayCodeBinding.class);
        // Polls until the code image holds a drawable not created from the default placeholder,
        // that is, until the QR has loaded.
        waitFor(() -> screen.codeImage.getDrawable() != null
                && shadowOf(screen.codeImage.getDrawable()).getCreatedFromResId() != R.drawable.img_erweima_default);
        // The order number must match the first pay in the State, so these tests expect no earlier
        // pays there.
        assertEquals("订单号：" + GameServer.state().pays.get(0).orderId, screen.orderNumberText.getText().toString());
        return code;
    }

    /** Home, "more", withdraw. */
    private void menuWithdraw(MainActivity main) {
        tab(main, "首页");
        tap(withImage(root(main), R.drawable.icon_add));
        // The popup menu's entries carry their icon's drawable id as their tag, which is how the
        // withdraw entry is found.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewWithTag(R.drawable.menu_icon_withdraw));
    }

    /** Me tab, the balance block showing the balance. */
    private WalletActivity wallet(MainActivity main, String balance) {
        tab(main, "我的");
        // The balance block is found by its text, the balance followed by 元宝, for example
        // "1000.00元宝".
        press(withText(binding(main, ActivityMainBinding.class).viewPager, balance + "元宝"));
        return next(WalletActivity.class);
    }

    /**
     * A tab is found by its text inside the bottom tab view.
     */
    private void tab(MainActivity main, String name) {
        press(withText(binding(main, ActivityMainBinding.class).tableView, name));
    }

    // ---- helpers ----

    /** Fills the fields with each step's values in turn, submits and checks the hint dialog shows the step's last text. */
    private static void checks(View submit, String[][] steps, TextView... fields) {
        // Each row holds one value per field, then the expected text at index fields.length. With
        // three fields, for example, that is step[3].
        for (String[] step : steps) {
            for (int i = 0; i < fields.length; i++) {
                fields[i].setText(step[i]);
            }
            tap(submit);
            assertTrue(texts(root(dialog())), texts(root(dialog())).contains(step[fields.length]));
            // Each dialog is confirmed before the next row, so dialog() sees only the new one.
            tap(withText(root(dialog()), "确定"));
        }
    }

    private static <T extends ViewDataBinding> T binding(Activity activity, Class<T> type) {
        // The binding belongs to the first child of the content frame, the root of the layout the
        // activity set. The cast throws if the type does not match that layout's binding.
        return type.cast(DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)));
    }
}
