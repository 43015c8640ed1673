// Part of the stand-in for the game's server (not rebuilt): records computed from the bets and the fund flow:
// bet records and their detail, fund flow, rebates (back water), VIP share earnings and the agent's downline; and
// the QR code pictures of share links.
package gameserver;


import gameserver.GameServer.Api;
import gameserver.GameServer.Req;
import gameserver.State.Account;
import gameserver.State.Bet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;


import static gameserver.GameServer.fail;
import static gameserver.GameServer.map;
import static gameserver.GameServer.ok;

class RecordApi {

    /** Rebate tiers on a day's loss, per rule type (3 初级房, 2 中级房, 4 高级房, as the app asks); type 1 is the VIP share of a member's bets. */
    static final double[][] TIERS = {{0, 0}, {100, 0.005}, {100, 0.08}, {100, 0.05}, {100, 0.12}};
    /** The fund-flow kinds by the code the app shows them under (its account_type titles). */
    static final String[] FLOW_TYPES = {"其他", "充值", "提现", "投注", "中奖", "回水", "佣金", "撤单退款", "系统赠送", "幸运抽奖", "礼包", "转账", "系统扣除", "代理分红"};
    static final String[] REGIONS = {"100-10000", "10000-50000", "50000以上"};

    static void register(Map<String, Api> r) {
        r.put("/user/getamountrecordlist", RecordApi::amounts);
        r.put("/betting/getbettingrecordlist", RecordApi::betRecords);
        r.put("/betting/getorderdetail", RecordApi::orderDetail);
        r.put("/betting/getreturnwaterstate", q -> {
            List<Object> list = new ArrayList<>();
            String[] names = {"初级房", "中级房", "高级房"};
            for (int i = 0; i < 3; i++) list.add(map("level_type", i + 1, "level_name", names[i], "rule_state", 1));
            return ok("result", list);
        });
        r.put("/user/getwaterratelist", RecordApi::rates);
        r.put("/user/getrreturnwaterlist", RecordApi::backWater);
        r.put("/user/getviplistprofitlist", RecordApi::vipProfits);
        r.put("/user/getusercount", RecordApi::memberCount);
        r.put("/user/getnewagentprofitlist", RecordApi::agentProfit);
        r.put("/user/getchilduserlist", RecordApi::children);
    }

    static State st() {
        return GameServer.state();
    }

    /** The rows of one page (pages count from 1). */
    static <T> List<T> page(List<T> all, Req q, int defaultSize) {
        int size = q.i("pagesize") > 0 ? q.i("pagesize") : defaultSize, page = Math.max(1, q.i("page"));
        return all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
    }

    static int pages(List<?> all, Req q, int defaultSize) {
        int size = q.i("pagesize") > 0 ? q.i("pagesize") : defaultSize;
        return (all.size() + size - 1) / size;
    }

    /** Rebate rate of a loss under a rule type: the tier's base rate, raised by a half for each region passed. */
    static double rate(int type, double loss) {
        double[] t = TIERS[Math.max(0, Math.min(4, type))];
        if (loss < t[0]) return 0;
        return t[1] * (loss >= 50000 ? 2 : loss >= 10000 ? 1.5 : 1);
    }

    static Object amounts(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        List<Object> rows = new ArrayList<>();
        for (State.Flow f : st().flows)
            if (f.memberid == a.memberid) rows.add(0, map("type", String.valueOf(flowType(f.type)), "time", State.fmt(f.time), "amount", State.money(f.amount)));
        return ok("result", page(rows, q, 20));
    }

    /** The code of a flow's kind: the one its name ends with ("在线充值" is a recharge), a red packet is a gift. */
    static int flowType(String name) {
        for (int i = FLOW_TYPES.length - 1; i > 0; i--) if (name.endsWith(FLOW_TYPES[i])) return i;
        return name.contains("红包") ? 10 : 0;
    }

    static long date(String s, boolean end) {
        try {
            long t = new SimpleDateFormat("yyyy-MM-dd").parse(s).getTime();
            return end ? t + 86400000L : t;
        } catch (Exception e) {
            return end ? Long.MAX_VALUE : 0;
        }
    }

    static Object betRecords(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        int lottery = q.i("lotteryid");
        long from = date(q.s("startdate"), false), to = date(q.s("enddate"), true);
        List<Object> rows = new ArrayList<>();
        for (Bet b : st().bets)
            if (b.memberid == a.memberid && (lottery <= 0 || b.lottery == lottery) && b.time >= from && b.time < to) rows.add(0, row(b));
        return ok("pages", pages(rows, q, 10), "total", rows.size(), "result", page(rows, q, 10));
    }

    static Map<String, Object> row(Bet b) {
        State s = st();
        State.Lottery l = s.lottery(b.lottery);
        State.Room room = s.rooms.get(b.room);
        int[] nums = s.draws.get(l.id).get(Long.parseLong(b.issue));
        boolean drawn = b.status == 3 && nums != null;
        Account a = s.account(b.memberid);
        return map("Id", String.valueOf(b.id), "MemberId", String.valueOf(b.memberid), "RuleId", String.valueOf(b.rule), "OrderId", b.orderId,
                "LotteryId", String.valueOf(l.id), "Money", State.money(b.money), "Issue", b.issue, "MemberName", a == null ? "" : a.user,
                "Bet_Time", State.fmt(b.time), "Bet_str", b.betstr, "Order_Status", String.valueOf(b.status), "IsWon", b.bonus > 0 ? "1" : "0",
                "Tax", "0", "Fee", "0", "Buy_Type", "3", "Bonus", State.money(b.bonus), "PlayId", String.valueOf(b.play),
                "RealResult", drawn ? State.join(nums) : "", "RoomId", String.valueOf(b.room), "Prize_Time", drawn ? State.fmt(b.prizeTime) : "",
                "Odds", b.odds, "LotteryName", l.name, "PlayName", b.playName, "RuleName", b.ruleName,
                "RealWin", drawn ? s.realWin(l, nums) : "", "RoomName", room == null ? "" : room.allname.replace(",", " "),
                "Real_Odds", b.odds, "Room_Level", room == null ? "" : String.valueOf(room.level), "Result", drawn ? State.join(nums) : "",
                "SumValue", drawn ? String.valueOf(State.sum(l, nums)) : "", "winnumber", drawn ? State.join(nums) : "", "Ctype", "0");
    }

    static Object orderDetail(Req q) {
        for (Bet b : st().bets) {
            if (!b.orderId.equals(q.s("OrderId"))) continue;
            List<Object> rows = new ArrayList<>();
            int i = 0;
            for (State.Item it : b.items) {
                State.Play p = st().play(st().lottery(b.lottery), it.play);
                rows.add(map("ID", ++i, "PlayId", it.play, "PlayName", p == null ? "" : p.name, "BettingContent", it.content,
                        "Money", it.money, "IsWon", it.won, "PrizeTime", b.status == 3 ? State.fmt(b.prizeTime) : "", "Bonus", it.bonus));
            }
            return ok("result", rows);
        }
        return fail("注单不存在");
    }

    /** The rates of a rule type: the VIP share (type 1) as the text the app shows, the rebates as fractions. */
    static Object rates(Req q) {
        int type = q.i("type");
        List<Object> list = new ArrayList<>();
        double[] steps = {100, 10000, 50000};
        // The share rules (type 1) show the rate as text; the rebate rules take a fraction and format it.
        for (int i = 0; i < 3; i++)
            list.add(map("name", (type == 1 ? "会员投注" : "当日亏损") + REGIONS[i], "moneyregion", REGIONS[i],
                    "rate", type == 1 ? String.format("%.1f%%", rate(type, steps[i]) * 100) : String.valueOf(rate(type, steps[i]))));
        return ok("result", list);
    }

    /** Days of loss in one level's rooms, with the rebate they earn (rule types: level 1 → 3, 2 → 2, 3 → 4). */
    static Object backWater(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        int level = q.i("ctype"), type = level == 1 ? 3 : level == 3 ? 4 : level;
        TreeMap<String, double[]> days = new TreeMap<>();
        for (Bet b : st().bets) {
            State.Room room = st().level(b.room);
            if (b.memberid != a.memberid || b.status != 3 || room == null || room.level != level) continue;
            double[] d = days.computeIfAbsent(State.day(b.time), k -> new double[2]);
            d[0] += b.money;
            d[1] += b.bonus;
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> e : days.descendingMap().entrySet()) {
            double loss = Math.max(0, e.getValue()[0] - e.getValue()[1]);
            rows.add(map("row_number", String.valueOf(rows.size() + 1), "days", e.getKey(), "totalmoney", State.money(e.getValue()[0]),
                    "totalbonus", State.money(e.getValue()[1]), "lossmoney", State.money(loss),
                    "rate", String.valueOf(rate(type, loss))));
        }
        return ok("result", page(rows, q, 20));
    }

    static double betTotal(Account a, long from, long to) {
        double t = 0;
        for (Bet b : st().bets) if (b.memberid == a.memberid && b.time >= from && b.time < to) t += b.money;
        return t;
    }

    static double profitLoss(Account a, long from, long to) {
        double t = 0;
        for (Bet b : st().bets) if (b.memberid == a.memberid && b.status == 3 && b.time >= from && b.time < to) t += b.bonus - b.money;
        return t;
    }

    /** The members I invited, with the share I earn on their bets. */
    static Object vipProfits(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        List<Object> rows = new ArrayList<>();
        for (Account c : st().children(a)) {
            double bets = betTotal(c, 0, Long.MAX_VALUE);
            rows.add(map("nick_name", c.nick.isEmpty() ? c.user : c.nick, "userlevel", "VIP" + c.grade,
                    "price", State.money(bets * rate(1, bets)), "userstatus", bets > 0 ? 1 : 0));
        }
        return ok("result", page(rows, q, 20));
    }

    static Object memberCount(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(st().now());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long today = c.getTimeInMillis();
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        long week = c.getTimeInMillis();
        c.setTimeInMillis(today);
        c.set(Calendar.DAY_OF_MONTH, 1);
        long month = c.getTimeInMillis();
        int total = 0, d = 0, w = 0, m = 0;
        for (Account x : st().children(a)) {
            total++;
            if (x.regTime >= today) d++;
            if (x.regTime >= week) w++;
            if (x.regTime >= month) m++;
        }
        return ok("totalcount", total, "todaycount", d, "weekday", w, "monthcount", m);
    }

    /** The agent's commission by month: active members, commission on their bets, and their profit/loss. */
    static Object agentProfit(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        if (a.group != 3) return fail("您还不是代理");
        TreeMap<String, double[]> months = new TreeMap<>();
        Map<String, java.util.Set<Integer>> active = new java.util.HashMap<>();
        for (Account c : st().children(a))
            for (Bet b : st().bets) {
                if (b.memberid != c.memberid) continue;
                String month = State.day(b.time).substring(0, 7);
                double[] v = months.computeIfAbsent(month, k -> new double[2]);
                active.computeIfAbsent(month, k -> new java.util.HashSet<>()).add(c.memberid);
                v[0] += b.money;
                if (b.status == 3) v[1] += b.bonus - b.money;
            }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> e : months.descendingMap().entrySet()) {
            double bets = e.getValue()[0];
            rows.add(map("timeSlot", e.getKey(), "count", String.valueOf(active.get(e.getKey()).size()),
                    "price", State.money(bets * rate(1, bets)), "profitLoss", Math.round(e.getValue()[1] * 100) / 100.0));
        }
        return ok("result", page(rows, q, 20));
    }

    /** The members who joined the agent in the chosen year, or month of it (month 0: the whole year), with their profit/loss then. */
    static Object children(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(st().now());
        int year = q.i("year") > 0 ? q.i("year") : c.get(Calendar.YEAR), month = q.i("month");
        c.clear();
        c.set(year, Math.max(0, month - 1), 1);
        long from = c.getTimeInMillis();
        c.add(month > 0 ? Calendar.MONTH : Calendar.YEAR, 1);
        List<Object> rows = new ArrayList<>();
        for (Account x : st().children(a))
            if (x.regTime >= from && x.regTime < c.getTimeInMillis()) rows.add(map("user_name", x.user, "nick_name", x.nick, "profitLoss", Math.round(profitLoss(x, from, c.getTimeInMillis()) * 100) / 100.0));
        return ok("result", page(rows, q, 10));
    }
}
