// Part of the stand-in for the game's server (not rebuilt): configuration, banners, play rules, notices and
// messages, about, app version and share links.
package gameserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import gameserver.GameServer.Api;
import gameserver.GameServer.Req;
import gameserver.State.Account;
import gameserver.State.Bet;
import gameserver.State.Note;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static gameserver.GameServer.BASE;
import static gameserver.GameServer.WEB;
import static gameserver.GameServer.fail;
import static gameserver.GameServer.map;
import static gameserver.GameServer.ok;

class InfoApi {

    static final String VERSION = "1.0";
    static final int[] BANNER_COLORS = {0xE8503A, 0x3A8EE8, 0x3AB86A};

    static void register(Map<String, Api> r) {
        r.put("/user/getcheckstate", q -> ok("state", 0));
        r.put("/user/getappversion", q -> ok("version", VERSION, "url", WEB + "/wap/download.html"));
        r.put("/user/getad", InfoApi::ads);
        r.put("/img/banner", InfoApi::bannerImage);
        r.put("/user/getconfig", InfoApi::config);
        r.put("/room/getlotterydescription", InfoApi::playRules);
        r.put("/img/qrcode", InfoApi::qrImage);
        r.put("/user/getabout", q -> ok("qrcode", BASE + "/img/qrcode", "web", WEB, "kefu", "400-800-8888", "weixin", "kefu8888"));
        r.put("/user/getmessagelist", InfoApi::messages);
        r.put("/user/updateisread", InfoApi::markRead);
        r.put("/user/gettopmessage", q -> {
            Note top = null;
            for (Note n : st().notes) if (n.type == 1 && (top == null || n.time > top.time)) top = n;
            return top == null ? fail("暂无公告") : ok("title", top.title, "intro", top.text, "date", State.fmt(top.time), "ctype", top.id);
        });
        r.put("/user/getshorturl", q -> {
            Account a = q.account();
            return a == null ? fail("请先登录") : ok("shorturl", shareUrl(a));
        });
        r.put("/user/getshareurl", q -> {
            Account a = q.account();
            if (a == null) return fail("请先登录");
            boolean agent = q.i("Type") == 2;
            return ok("title", agent ? "诚邀您成为我的会员" : "好友邀请您一起玩", "intro", "注册即送新人红包，北京28、加拿大28、赛车等多种玩法等你来。",
                    "shareurl", shareUrl(a), "imgurl", BASE + "/img/qrcode?text=" + java.net.URLEncoder.encode(shareUrl(a), "UTF-8"));
        });
        // vip_votecount: the bets a day that make an invited member count for the VIP share (RecordApi's 已达标)
        r.put("/oauth/getoauthandreturnruleinfo", q -> {
            return ok("vip_votecount", 1, "return_water_num", "3", "return_water_combine_rate", "1.5",
                    "wxlogin_isenable", "1", "wblogin_isenable", "0", "qqlogin_isenable", "0");
        });
    }

    static State st() {
        return GameServer.state();
    }

    static String shareUrl(Account a) {
        return WEB + "/wap/reg.html?pid=" + a.memberid;
    }

    static Object ads(Req q) {
        int num = q.i("num") <= 0 ? 10 : q.i("num");
        Object[][] ads = {{1, ""}, {3, ""}, {4, WEB + "/wap/agree.aspx"}};
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < ads.length && i < num; i++)
            list.add(map("sort_index", ads[i][0], "img_url", BASE + "/img/banner?n=" + i, "link_url", ads[i][1]));
        return ok("result", list);
    }

    /** A plain coloured banner picture (no art is shipped). */
    static Object bannerImage(Req q) throws Exception {
        BufferedImage img = new BufferedImage(720, 300, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new Color(BANNER_COLORS[Math.abs(q.i("n")) % BANNER_COLORS.length]));
        g.fillRect(0, 0, 720, 300);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The QR code picture of the text asked for, else of the download page (About shows and saves it). */
    static Object qrImage(Req q) throws Exception {
        return qrPng(q.s("text") == null || q.s("text").isEmpty() ? WEB + "/wap/download.html" : q.s("text"));
    }

    static byte[] qrPng(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++)
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static Object config(Req q) {
        double bonus = 0;
        int settled = 0, won = 0;
        for (Bet b : st().bets) {
            if (b.status != 3) continue;
            settled++;
            bonus += b.bonus;
            if (b.bonus > b.money) won++;
        }
        return ok("reg_num", st().accounts.size(), "earn_total", Math.round(bonus * 100) / 100.0,
                "earn_rate", settled == 0 ? 0 : Math.round(won * 10000.0 / settled) / 10000.0, "hxisenable", st().hxEnable);
    }

    static Object playRules(Req q) {
        List<Object> list = new ArrayList<>();
        for (State.Lottery l : st().lotteries.values()) {
            StringBuilder b = new StringBuilder("<h4>" + l.name + "玩法说明</h4><p>每" + st().period + "秒开奖一期，开奖前" + l.margin
                    + "秒封盘。");
            b.append(l.kind == 2 ? "开奖号码为1至10的排列，依次为冠军至第十名；冠亚和为前两名之和。" : l.kind == 0
                    ? "开奖号码为三个0至9的数字，三数之和为特码(0至27)，14至27为大，0至13为小。"
                    : "开奖号码为五个0至9的数字，" + (l.kind == 1 ? "以后三位之和为特码(0至27)，14至27为大，0至13为小。" : "按所选玩法与后几位号码比对。"));
            b.append("</p>");
            for (State.Play p : l.plays) {
                b.append("<p>【").append(p.name).append("】");
                for (State.Rule u : p.rules) b.append(u.name).append(" 赔率").append(u.odds).append("；");
                b.append("</p>");
            }
            list.add(map("Id", l.id, "Lottery_Name", l.name, "IsSale", 1, "IsShow", 1, "Content", b.toString()));
        }
        return ok("result", list);
    }

    static Object messages(Req q) {
        Account a = q.account();
        int type = q.i("type"), read = q.s("isread").isEmpty() ? -1 : q.i("isread");
        int size = Math.max(1, q.i("pagesize")), page = Math.max(1, q.i("page"));
        if (type == 2 && a == null) return fail("请先登录");
        List<Note> list = new ArrayList<>();
        for (Note n : st().notes) {
            boolean isRead = a != null && n.readBy.contains(a.memberid);
            if (n.type == type && (n.memberid == 0 || a != null && n.memberid == a.memberid) && (read < 0 || isRead == (read == 1)))
                list.add(n);
        }
        list.sort((x, y) -> Long.compare(y.time, x.time));
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            Note n = list.get(i);
            rows.add(map("row_number", String.valueOf(i + 1), "Id", String.valueOf(n.id), "Title", n.title, "ClassId", "0",
                    "Add_Time", State.fmt(n.time), "Message", n.text, "Type", String.valueOf(n.type), "MemberId", String.valueOf(n.memberid),
                    "Push_Type", "0", "IsRead", a != null && n.readBy.contains(a.memberid) ? "1" : "0"));
        }
        return ok("pages", (list.size() + size - 1) / size, "total", list.size(), "result", rows);
    }

    static Object markRead(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        for (Note n : st().notes)
            if (String.valueOf(n.id).equals(q.s("messageid")) && (n.memberid == 0 || n.memberid == a.memberid)) {
                n.readBy.add(a.memberid);
                return ok();
            }
        return fail("消息不存在");
    }
}
