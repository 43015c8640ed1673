/*
 * Drives the app's promotion screens under Robolectric against a game server whose state lives in
 * the same JVM, signed in as test01 or daili01. The screens covered are the share banner and VIP
 * share screen, the agent's direct and link account opening, and the agent back office. Each test
 * first reads what it expects from GameServer.state(), such as a member id, the agent's link or
 * the server clock, while holding that state's monitor. It then taps through the screens with
 * inherited helpers (login, tap, tapText, next, find, texts, toast, dialog, popup, waitFor, idle).
 * Finally it compares what the screens show, or what Platform.shared recorded, with those values.
 */
package com.bririvan.pcddd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.activity.main.ShareActivity;
import com.bririvan.pcddd.ui.activity.main.VipShareActivity;
import com.bririvan.pcddd.ui.activity.main.proxy.MemberInfoActivity;
import com.bririvan.pcddd.ui.activity.main.proxy.MemberProfitActivity;
import com.bririvan.pcddd.ui.activity.main.proxy.ProxyBackstageActivity;
import com.bririvan.pcddd.ui.activity.main.proxy.ProxyShareActivity;
import com.bririvan.pcddd.ui.activity.util.WebDetialActivity;
import com.bririvan.pcddd.ui.widget.BannerView;
import com.bririvan.pcddd.ui.widget.MainTableView;
import com.bririvan.pcddd.ui.widget.Qrcode;

import cn.sharesdk.framework.Platform;
import gameserver.GameServer;
import gameserver.State;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Share and invite, the agent's share and direct accounts, the agent back office (J33–J35). */
public class PromotionJobsTest extends LoggedInTest {

    /**
     * J33: the share banner opens the QR code of my share link, shared through WeChat and saved once storage may be
     * written; the VIP share screen copies my link (none before it has come), saves its QR code and shows its rules.
     */
    @Test
    public void shareAndInviteFriends() throws Exception {
        // test01's share link is built from its member id. The account is read while holding the
        // state's monitor, the lock these tests take for every state access.
        MainActivity main = login("test01");
        String link;
        synchronized (GameServer.state()) {
            link = "http://127.0.0.1:8888/wap/reg.html?pid=" + GameServer.state().account("test01").memberid;
        }
        // Taps the MainTableView child tagged 0; the banner pager looked up next is on the screen
        // it shows.
        tap(find(main.getWindow().getDecorView(), MainTableView.class).findViewWithTag(0));
        ViewPager banners = find(find(main.getWindow().getDecorView(), BannerView.class), ViewPager.class);
        // The current position taken modulo 3 picks the banner, so a position such as 7 gives 7 %
        // 3 = 1 and counts as the share banner.
        waitFor(() -> banners.getCurrentItem() % 3 == 1); // the banners turn by themselves; the second one is the share banner
        // Pager children are not matched to positions by index. Each carries its position in the
        // tagItemPosition tag, so the child tagged with the current item is the one tapped. The
        // boxed Integer is compared with equals because getTag returns an Object.
        for (int i = 0; i < banners.getChildCount(); i++)
            if (Integer.valueOf(banners.getCurrentItem()).equals(banners.getChildAt(i).getTag(R.id.tagItemPosition))) tap(banners.getChildAt(i));
        ShareActivity share = next(ShareActivity.class);
        ImageView qrcode = find(find(share.getWindow().getDecorView(), Qrcode.class), ImageView.class);
        waitFor(() -> qrcode.getDrawable() instanceof android.graphics.drawable.TransitionDrawable); // the picture came: it fades in
        // Sharing hands the link over through Platform, and Platform.shared holds what was last
        // shared, here test01's link.
        tapText(share.getWindow().getDecorView(), "立即分享");
        assertEquals(link, Platform.shared.url);
        // A long press on the QR code opens the save dialog, and idle lets it appear. Without the
        // storage permission, saving is refused with a toast.
        qrcode.performLongClick();
        idle();
        tapText(dialog().getWindow().getDecorView(), "保存二维码到相册");
        assertEquals("请先开启文件读写权限!", toast());
        // Granting READ_EXTERNAL_STORAGE lets the second try save. The grant lasts for the rest of
        // the test, so the VIP screen below saves without a refusal.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        qrcode.performLongClick();
        idle();
        tapText(dialog().getWindow().getDecorView(), "保存二维码到相册");
        assertEquals("已成功保存二维码", toast());
        // Closes the share screen so the main screen is in front for the tab tap below.
        share.finish();

        // The tab tagged 3 leads to the 推广赚钱 entry that opens the VIP share screen.
        tap(find(main.getWindow().getDecorView(), MainTableView.class).findViewWithTag(3));
        tapText(main.getWindow().getDecorView(), "推广赚钱");
        VipShareActivity vip;
        View page;
        synchronized (GameServer.state()) { // the server holds the link back: none to copy yet
            // While this test holds the state's monitor, the server cannot answer the link
            // request. The first page is therefore built and its copy button tapped before any
            // link exists, which gives the empty_url toast. Leaving the block lets the reply
            // through.
            vip = next(VipShareActivity.class);
            page = ((ViewGroup) find(vip.getWindow().getDecorView(), ViewPager.class)).getChildAt(0);
            tap(copyButton(page));
            assertEquals(vip.getString(R.string.empty_url), toast());
        }
        // The link shows up once the server's answer arrives, and copying now puts exactly that
        // link on the clipboard.
        waitFor(() -> texts(page).contains(link));
        tap(copyButton(page));
        assertEquals(link, ((ClipboardManager) vip.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // The first ImageView on the page is the QR code. The saved path in the toast is not
        // fixed, so only its start is checked.
        find(page, ImageView.class).performLongClick();
        idle();
        tapText(dialog().getWindow().getDecorView(), "保存二维码到相册");
        assertTrue(toast(), toast().startsWith("二维码已保存至"));
        // The 直接开户 tab shows the rules, and both checked texts come from it.
        tapText(vip.getWindow().getDecorView(), "直接开户");
        assertTrue(texts(vip), texts(vip).contains("每天投注满1 次") && texts(vip).contains("会员投注100-10000"));
    }

    /** J34: the agent opens a downline account directly (after its four checks), and shares the agent's link. */
    @Test
    public void agentOpensDownlineAccountAndSharesLink() {
        MainActivity main = login("daili01");
        tapText(main.getWindow().getDecorView(), "代理推广");
        ProxyShareActivity proxy = next(ProxyShareActivity.class);
        View root = proxy.getWindow().getDecorView();
        // Each row holds a user name, a password, the repeated password and the name of the string
        // resource for the expected toast. The rows are ordered so each one fails a single later
        // check: empty name, empty password, a three-letter password below the six-character
        // minimum the hint states, then a repeat that differs.
        String[][] tries = {{"", "", "", "empty_user_name"}, {"friend02", "", "", "empty_password"},
                {"friend02", "abc", "abc", "wrong_password"}, {"friend02", "abc123", "abc124", "wrong_repassword"}};
        for (String[] t : tries) {
            field(root, "请输入下级账号（6~12位字母或数字）").setText(t[0]);
            field(root, "请输入密码（6~12位字母或数字）").setText(t[1]);
            field(root, "请再次输入密码").setText(t[2]);
            tapText(root, "立即开户");
            // The expected text is looked up by resource name with getIdentifier, so the table can
            // name the string instead of holding R ids.
            assertEquals(proxy.getString(proxy.getResources().getIdentifier(t[3], "string", proxy.getPackageName())), toast());
        }
        // The fields still hold the last row, friend02 and abc123. Changing only the repeat to
        // abc123 therefore makes a valid form.
        field(root, "请再次输入密码").setText("abc123");
        tapText(root, "立即开户");
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("注册成功"));
        String link;
        synchronized (GameServer.state()) {
            State.Account agent = GameServer.state().account("daili01");
            // The new account's pid is the agent's member id, so friend02 was opened as the
            // agent's downline.
            assertEquals(agent.memberid, GameServer.state().account("friend02").pid);
            link = "http://127.0.0.1:8888/wap/reg.html?pid=" + agent.memberid;
        }
        // The 链接开户 tab shows the agent's own link, and sharing it sends that link with the
        // invitation title.
        tapText(root, "链接开户");
        assertTrue(texts(root), texts(root).contains(link));
        tapText(root, "分享给好友");
        assertEquals("诚邀您成为我的会员", Platform.shared.title);
        assertEquals(link, Platform.shared.url);
    }

    /** J35: the agent's member counts, commission by month, the members who joined in a chosen year and month, the agreement. */
    @Test
    public void agentBackOffice() throws Exception {
        // A settled 100 bet by test01 in lottery 3, room 39, placed before login so the commission
        // checked below exists.
        RecordJobsTest.bet("test01", 3, 39, 100, 0, 0, 1);
        State st = GameServer.state();
        java.util.Calendar now = java.util.Calendar.getInstance();
        synchronized (st) {
            // friend03 is opened under daili01. The calendar takes the server's clock, which bet
            // shifted through clockOffset, so the year and month chosen below match the server's
            // records.
            st.newAccount("friend03", "abc123", st.account("daili01").memberid);
            now.setTimeInMillis(st.now());
        }
        MainActivity main = login("daili01");
        tapText(main.getWindow().getDecorView(), "代理后台");
        ProxyBackstageActivity office = next(ProxyBackstageActivity.class);
        View root = office.getWindow().getDecorView();
        // Two members in all and one new today, which is friend03, opened above.
        assertTrue(texts(root), texts(root).startsWith("今日新增会员 | 1 | 会员总数： | 2"));
        tapText(root, "收益分析");
        String shown = texts(next(MemberProfitActivity.class));
        // The profit screen lists the current month, the first seven characters of State.day, with
        // 0.50 earned on the 100 bet.
        assertTrue(shown, shown.contains(State.day(st.now()).substring(0, 7)) && shown.contains("0.50"));

        tapText(root, "会员信息");
        MemberInfoActivity members = next(MemberInfoActivity.class);
        View list = members.getWindow().getDecorView();
        assertTrue(texts(list), texts(list).contains("friend03"));
        tapText(list, "选择年份");
        // Last year has no members who joined, so the empty message shows and friend03 does not.
        tapText(popup().getContentView(), String.valueOf(now.get(java.util.Calendar.YEAR) - 1));
        assertTrue(texts(list), texts(list).contains("没有发展新用户") && !texts(list).contains("friend03"));
        tapText(list, "选择年份");
        tapText(popup().getContentView(), String.valueOf(now.get(java.util.Calendar.YEAR)));
        tapText(list, "选择月份");
        ((android.support.v7.widget.RecyclerView) popup().getContentView()).scrollToPosition(now.get(java.util.Calendar.MONTH) + 1);
        idle();
        // Calendar.MONTH counts from 0, so in March it gives 2 and the label tapped is 3月. The
        // popup list was scrolled to position MONTH + 1 and idled so that the row is laid out
        // before the tap.
        tapText(popup().getContentView(), (now.get(java.util.Calendar.MONTH) + 1) + "月");
        assertTrue(texts(list), texts(list).contains("friend03"));

        tapText(root, "代理协议");
        WebDetialActivity web = next(WebDetialActivity.class);
        // The agreement opens in a WebView, and the WebView's shadow records the last URL loaded.
        assertEquals("http://127.0.0.1:8888/wap/agree.aspx", shadowOf(find(web.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl());
    }


    /** The share link page's copy button: the second picture on it. */
    private static View copyButton(View page) {
        // Collects the page's ImageViews in hierarchy order and returns the second. A page with
        // fewer than two throws IndexOutOfBoundsException.
        java.util.ArrayList<View> pictures = new java.util.ArrayList<>();
        collect(page, pictures);
        return pictures.get(1);
    }

    /**
     * Walks the tree depth first and adds each view before its children, so the list follows the
     * views' order in the hierarchy.
     */
    private static void collect(View v, java.util.List<View> pictures) {
        if (v instanceof ImageView) pictures.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), pictures);
    }
}
