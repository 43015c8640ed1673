// Part of the stand-in for the game's server (not rebuilt): the lucky draw and red packets. Each chance is a gift
// waiting for its member; opening it draws a prize level of the wheel and pays it.
package gameserver;

import gameserver.GameServer.Api;
import gameserver.GameServer.Req;
import gameserver.State.Account;
import gameserver.State.Gift;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static gameserver.GameServer.fail;
import static gameserver.GameServer.map;
import static gameserver.GameServer.ok;

class LuckyApi {

    static void register(Map<String, Api> r) {
        r.put("/user/getrulecontent", q -> {
            List<Object> list = new ArrayList<>();
            StringBuilder prizes = new StringBuilder("奖项设置：");
            for (int i = 0; i < State.LEVELS.length; i++) prizes.append(State.LEVELS[i]).append(" ").append((int) State.PRIZES[i]).append("元宝；");
            for (String type : q.s("rule_type").split(","))
                if (type.equals("1") || type.equals("2"))
                    list.add(map("rule_type", Integer.parseInt(type), "content", type.equals("1") ? prizes.toString()
                            : "抽奖说明：新用户注册及平台活动赠送抽奖机会，每次机会可转动一次幸运大转盘，奖金即时到账。"));
            return ok("result", list);
        });
        r.put("/user/getgift", q -> {
            Account a = q.account();
            if (a == null) return fail("请先登录");
            List<Object> list = new ArrayList<>();
            for (Gift g : st().gifts)
                if (g.memberid == a.memberid && g.opened == 0)
                    list.add(map("id", g.id, "title", g.title, "subtitle", g.subtitle, "content", g.content));
            return ok("result", list);
        });
        r.put("/user/beforeopengift", q -> {
            Gift g = gift(q);
            return g == null ? fail("红包不存在") : g.opened != 0 ? fail("红包已领取") : ok();
        });
        r.put("/user/pullgiftcallback", q -> {
            Gift g = gift(q);
            if (g == null) return fail("红包不存在");
            if (g.opened != 0) return fail("红包已领取");
            st().open(g);
            return ok("msg", "恭喜您获得" + State.LEVELS[g.level - 1] + "：" + State.money(g.money) + "元宝");
        });
        r.put("/user/getpulledgifts", q -> {
            List<Object> list = new ArrayList<>();
            for (Gift g : st().gifts) {
                Account a = st().account(g.memberid);
                if (g.opened != 0 && a != null) list.add(0, map("user_name", a.user, "money", State.money(g.money), "time", State.fmt(g.opened)));
            }
            return ok("results", list.subList(0, Math.min(50, list.size())));
        });
        r.put("/user/getpulledrecords", q -> {
            Account a = q.account();
            if (a == null) return fail("请先登录");
            List<Object> list = new ArrayList<>();
            for (Gift g : st().gifts)
                if (g.memberid == a.memberid && g.opened != 0)
                    list.add(0, map("time", State.fmt(g.opened), "level", State.LEVELS[g.level - 1], "money", State.money(g.money)));
            int page = Math.max(1, q.i("pageindex"));
            return ok("results", list.subList(Math.min(list.size(), (page - 1) * 20), Math.min(list.size(), page * 20)));
        });
    }

    static State st() {
        return GameServer.state();
    }

    static Gift gift(Req q) {
        for (Gift g : st().gifts) if (g.id == q.i("giftid")) return g;
        return null;
    }
}
