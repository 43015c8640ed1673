// Part of the stand-in for the game's server (not rebuilt): lotteries, levels and rooms, issues and draws, bets,
// trend charts, room chat history and muting.
package gameserver;

import gameserver.GameServer.Api;
import gameserver.GameServer.Req;
import gameserver.State.Account;
import gameserver.State.Bet;
import gameserver.State.Lottery;
import gameserver.State.Room;

import org.jivesoftware.smack.packet.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static gameserver.GameServer.fail;
import static gameserver.GameServer.map;
import static gameserver.GameServer.ok;

class GameApi {

    static void register(Map<String, Api> r) {
        r.put("/room/getroombyparentid", GameApi::rooms);
        r.put("/user/getisenterroom", q -> gameInfo(level(q.i("roomid"))));
        r.put("/room/getroomrule", q -> gameInfo(q.i("room_level")));
        r.put("/betting/getroomruleinfo", GameApi::roomRule);
        r.put("/betting/getcurrentissue", q -> issue(lottery(q), true));
        r.put("/betting/getpreissue", q -> issue(lottery(q), false));
        r.put("/betting/gettotalinfo", GameApi::totalInfo);
        r.put("/betting/getissueresultlist", q -> history(q, false));
        r.put("/betting/getissuechartlist", q -> lottery(q) != null && lottery(q).kind == 3 ? numberTrend(q) : history(q, true));
        r.put("/betting/getmissingnumbers", q -> ok("result", map("MissingNumbers", missing(lottery(q)))));
        r.put("/user/getpreprofitandlossmoney", GameApi::profitLoss);
        r.put("/betting/bettingorder", GameApi::placeBet);
        r.put("/room/getroomtop10chats", GameApi::topChats);
        r.put("/room/getnoworduserstatus", GameApi::noWordStatus);
        r.put("/room/setroomnoword", GameApi::setNoWord);
        r.put("/room/gettop10nowordsuser", GameApi::muted);
    }

    static State st() {
        return GameServer.state();
    }

    static Lottery lottery(Req q) {
        return st().lottery(q.i("lotteryid"));
    }

    /** Bet limits of a level: {max single bet, min single bet, total per issue}. */
    static double[] limits(int level) {
        return level == 3 ? new double[]{50000, 100, 500000} : level == 2 ? new double[]{20000, 50, 200000} : new double[]{5000, 10, 50000};
    }

    static int level(int roomId) {
        Room r = st().level(roomId);
        return r == null ? 1 : r.level;
    }

    static Object gameInfo(int level) {
        double[] l = limits(level);
        return ok("result", map("singlebet", l[0], "minsinglebe", l[1], "sumbet", l[2], "bxdsbet", l[0], "groupbet", l[0] / 2,
                "pointbet", l[0], "colorbet", l[0] / 2, "samenumbet", l[0] / 5, "roomtype", level));
    }

    static Object rooms(Req q) {
        State s = st();
        int parent = q.i("parentID");
        List<Object> list = new ArrayList<>();
        long hour = s.now() - 3600000L;
        for (Room r : s.rooms.values()) {
            if (r.parent != parent) continue;
            Set<Integer> online = new HashSet<>();
            for (Bet b : s.bets) if (b.time > hour && (b.room == r.id || s.level(b.room) == r)) online.add(b.memberid);
            list.add(map("id", r.id, "parent_id", r.parent, "lottery_id", r.lottery, "room_level", r.level, "title", r.title,
                    "content", r.content, "allname", r.allname, "online_num", online.size()));
        }
        return ok("result", list);
    }

    static Object roomRule(Req q) {
        Room r = st().rooms.get(q.i("roomid"));
        if (r == null) return fail("房间不存在");
        double[] l = limits(r.level);
        // Plain text: the app shows it as is, one line per full-width semicolon.
        StringBuilder b = new StringBuilder(r.allname.replace(",", " ") + "：单注最低" + (int) l[1] + "元宝；单注最高"
                + (int) l[0] + "元宝；每期总投注最高" + (int) l[2] + "元宝；");
        for (State.Play p : st().lottery(r.lottery).plays)
            for (State.Rule u : p.rules) b.append("【").append(p.name).append("】").append(u.name).append(" ").append(u.odds).append("倍；");
        return ok("description", b.toString());
    }

    /** One issue as Issue.Data (numbers as numbers) or as a history/trend row (all text). */
    static Map<String, Object> issueData(Lottery l, long n, boolean text) {
        State s = st();
        int[] nums = s.draws.get(l.id).get(n);
        String drawn = nums == null ? "" : State.join(nums);
        Map<String, Object> m = map("Id", n, "Issue", String.valueOf(n), "Start_Time", State.fmt(s.openTime(n - 1)),
                "End_Time", State.fmt(s.closeTime(l, n)), "Open_Time", State.fmt(s.openTime(n)), "Add_Time", State.fmt(s.openTime(n - 1)),
                "Result", drawn, "RealResult", drawn, "Status", nums == null ? 1 : 2, "LotteryId", l.id, "Bonus_Money", 0, "Sale_Money", 0);
        if (nums != null) {
            m.put("Result_Time", State.fmt(s.openTime(n)));
            m.put("SumValue", String.valueOf(State.sum(l, nums)));
            if (l.kind == 2) {
                m.put("RYRealWin", s.shortWin(l, nums));
                m.put("TigerRealWin", State.tiger(nums));
            }
        }
        if (text) {
            m.replaceAll((k, v) -> String.valueOf(v));
            m.put("Lottery_Name", l.name);
            m.put("RealWin", nums == null ? "" : s.shortWin(l, nums));
        }
        return m;
    }

    /** The issue on sale (current) or the last one drawn, with the one after it and the server's time. */
    static Object issue(Lottery l, boolean current) {
        if (l == null) return fail("彩种不存在");
        State s = st();
        long now = s.now(), cur = s.issueAt(now), n = current ? cur : cur - 1;
        int[] nums = s.draws.get(l.id).get(n);
        return ok("curtime", State.fmt(now), "second", (int) ((s.openTime(cur) - now) / 1000), "issale", 1, "Status", "1",
                "RealWin", nums == null ? "" : s.shortWin(l, nums), "result", issueData(l, n, false),
                "nextresult", issueData(l, n + 1, false));
    }

    static Object totalInfo(Req q) {
        Lottery l = lottery(q);
        if (l == null) return fail("彩种不存在");
        Account a = q.account();
        List<Object> plays = new ArrayList<>();
        for (State.Play p : l.plays) {
            List<Object> odds = new ArrayList<>();
            int sort = 0;
            for (State.Rule u : p.rules)
                odds.add(map("Id", u.id, "Name", u.name, "LotteryId", l.id, "Ctype", u.ctype, "Odds", u.odds, "WinNumber", u.win,
                        "Bonus", 0, "IsLock", 0, "SortId", ++sort, "PlayId", p.id));
            plays.add(map("Id", p.id, "LotteryId", l.id, "PlayName", p.name, "IsLock", 0, "OddsList", odds));
        }
        return ok("GetCurrentIssue", issue(l, true), "GetPreIssue", issue(l, false),
                "GetUserAmount", a == null ? fail("请先登录") : ok("result", State.money(a.balance)),
                "playtypelist", ok("result", plays), "usergrade", a == null ? 0 : a.grade);
    }

    /** Drawn issues, newest first, a page at a time; for trend charts (chart) the racing rows carry their types. */
    static Object history(Req q, boolean chart) {
        Lottery l = lottery(q);
        if (l == null) return fail("彩种不存在");
        int size = Math.max(1, q.i("pagesize")), page = Math.max(1, q.i("page"));
        List<Long> drawn = new ArrayList<>(st().draws.get(l.id).descendingKeySet());
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(drawn.size(), page * size); i++) {
            Map<String, Object> m = issueData(l, drawn.get(i), true);
            m.put("row_number", String.valueOf(i + 1));
            rows.add(m);
        }
        return ok("pages", (drawn.size() + size - 1) / size, "total", drawn.size(), "result", rows);
    }

    /** The number-play trend: each issue's five digits and, per position, the average and longest gaps of each digit. */
    static Object numberTrend(Req q) {
        Lottery l = lottery(q);
        TreeMap<Long, int[]> h = st().draws.get(l.id);
        int size = Math.max(1, q.i("pagesize")), page = Math.max(1, q.i("page"));
        List<Long> drawn = new ArrayList<>(h.descendingKeySet());
        List<Object> issues = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(drawn.size(), page * size); i++) {
            List<Integer> nums = new ArrayList<>();
            for (int d : h.get(drawn.get(i))) nums.add(d);
            issues.add(map("Issue", String.valueOf(drawn.get(i)), "Numbers", nums));
        }
        List<List<Integer>> avg = new ArrayList<>(), max = new ArrayList<>();
        for (int pos = 0; pos < 5; pos++) {
            List<Integer> a = new ArrayList<>(), m = new ArrayList<>();
            for (int v = 0; v < 10; v++) {
                int gap = 0, longest = 0, hits = 0;
                for (int[] d : h.values()) {
                    if (d[pos] == v) {
                        hits++;
                        gap = 0;
                    } else longest = Math.max(longest, ++gap);
                }
                a.add(h.size() / (hits + 1));
                m.add(longest);
            }
            avg.add(a);
            max.add(m);
        }
        return ok("pages", (drawn.size() + size - 1) / size, "total", drawn.size(),
                "result", map("Issues", issues, "AvgMissing", avg, "MaxMissing", max));
    }

    /** Per number play, per row, how many issues each choice has not come up. */
    static Map<String, Object> missing(Lottery l) {
        Map<String, Object> all = new HashMap<>();
        if (l == null || l.kind != 3) return all;
        List<int[]> h = new ArrayList<>(st().draws.get(l.id).descendingMap().values());
        for (State.Play p : l.plays) {
            List<List<Integer>> rows = new ArrayList<>();
            for (int j = 0; j < p.rows; j++) {
                int pos = 5 - p.rows + j;
                List<Integer> row = new ArrayList<>();
                for (int v = 0; v < (p.id == 26 ? 4 : 10); v++) {
                    int k = 0;
                    while (k < h.size() && !(p.id == 26 ? parity(v, h.get(k)[pos]) : p.rows > 1 || p.id == 25 ? h.get(k)[pos] == v
                            : h.get(k)[3] == v || h.get(k)[4] == v || p.id == 22 && h.get(k)[2] == v)) k++;
                    row.add(k);
                }
                rows.add(row);
            }
            all.put(String.valueOf(p.id), rows);
        }
        return all;
    }

    private static boolean parity(int label, int digit) {
        return label == 0 ? digit >= 5 : label == 1 ? digit < 5 : label == 2 ? digit % 2 == 1 : digit % 2 == 0;
    }

    static Object profitLoss(Req q) {
        Account a = q.account();
        Lottery l = lottery(q);
        if (a == null) return fail("请先登录");
        if (l == null) return fail("彩种不存在");
        String issue = String.valueOf(st().issueAt(st().now()) - 1);
        double bonus = 0, money = 0;
        for (Bet b : st().bets)
            if (b.memberid == a.memberid && b.lottery == l.id && b.issue.equals(issue) && b.status == 3) {
                bonus += b.bonus;
                money += b.money;
            }
        return ok("issue", issue, "bonus", bonus, "betmoney", money);
    }

    static Object placeBet(Req q) {
        State s = st();
        Account a = s.account(q.i("memberid"));
        Lottery l = lottery(q);
        Room room = s.rooms.get(q.i("roomid"));
        if (a == null) return fail("请先登录");
        if (l == null || room == null || room.lottery != l.id) return fail("房间不存在");
        long cur = s.issueAt(s.now());
        if (!q.s("issue").equals(String.valueOf(cur))) return fail("第" + q.s("issue") + "期已截止投注");
        if (s.now() >= s.closeTime(l, cur)) return fail("第" + cur + "期已封盘，请等待下一期");
        List<State.Item> items = s.parseBet(l, q.i("ruleid"), q.d("money"), q.s("betstr"));
        if (items == null) return fail("投注内容有误");
        double total = 0, before = 0;
        for (State.Item it : items) total += it.money;
        for (Bet b : s.bets) if (b.memberid == a.memberid && b.room == room.id && b.issue.equals(q.s("issue"))) before += b.money;
        double[] lim = limits(room.level);
        if (total < lim[1]) return fail("单注最低投注" + (int) lim[1] + "元宝");
        if (total > lim[0]) return fail("单注最高投注" + (int) lim[0] + "元宝");
        if (before + total > lim[2]) return fail("本期投注已超过房间限额" + (int) lim[2] + "元宝");
        if (total > a.balance) return fail("余额不足，请先充值");
        a.balance -= total;
        s.flow(a, "投注", -total);
        Bet b = new Bet();
        b.id = s.newId();
        b.orderId = "B" + cur + b.id;
        b.memberid = a.memberid;
        b.lottery = l.id;
        b.room = room.id;
        b.issue = q.s("issue");
        b.play = q.i("playid");
        b.rule = q.i("ruleid");
        b.betstr = q.s("betstr");
        b.body = q.s("body");
        b.odds = q.s("Odds");
        b.money = total;
        b.time = s.now();
        b.items = items;
        State.Play p = s.play(l, items.get(0).play);
        b.playName = p == null ? "" : p.name;
        b.ruleName = l.kind <= 1 ? items.get(0).content : "";
        s.bets.add(b);
        ChatServer chat = GameServer.chat();
        if (chat != null && !b.body.isEmpty()) chat.post(String.valueOf(room.id), a.user, "2", b.body);
        return ok("msg", "投注成功", "leftmoney", State.money(a.balance));
    }

    static Object topChats(Req q) {
        List<Object> rows = new ArrayList<>();
        ChatServer chat = GameServer.chat();
        if (chat != null) {
            for (Message m : chat.recent(q.s("roomid"), 10)) {
                if ("5".equals(m.getMessagetype())) continue;
                rows.add(map("memberid", num(m.getMemberid()), "roomid", num(m.getRoomid()), "usergrade", num(m.getUsergrade()),
                        "sendtime", m.getSendtime(), "nickname", m.getNickname(), "picurl", m.getPicurl(), "body", m.getBody(),
                        "messagetype", num(m.getMessagetype()), "user_name", m.getUsername()));
            }
        }
        return ok("pages", 1, "total", rows.size(), "result", rows);
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    static Object noWordStatus(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        if (a.muteState == 1 && a.muteUntil <= st().now()) a.muteState = 0;
        return ok("result", map("state", a.muteState, "endtime", a.muteState == 1 ? String.valueOf(a.muteUntil / 1000) : null));
    }

    /**
     * state 1 mutes (banType 0..3: an hour, a day, a month, a year), 2 lifts the mute, 3 bans. The owner's app
     * tells the room itself; a ban also gets the server's closure notice.
     */
    static Object setNoWord(Req q) {
        State s = st();
        Account owner = s.account(q.i("memberid")), target = s.account(q.i("banMemberid"));
        if (owner == null) return fail("请先登录");
        if (owner.roomOwner != 1) return fail("您不是房主，无权操作");
        if (target == null) return fail("用户不存在");
        int state = q.i("state");
        long[] spans = {3600, 86400, 30 * 86400L, 365 * 86400L};
        String msg;
        if (state == 1) {
            target.muteState = 1;
            target.muteUntil = s.now() + spans[Math.max(0, Math.min(3, q.i("banType")))] * 1000;
            target.muteReason = q.s("reason");
            msg = "禁言成功";
        } else if (state == 2) {
            target.muteState = 0;
            msg = "已解除禁言";
        } else if (state == 3) {
            target.muteState = 3;
            target.muteUntil = Long.MAX_VALUE;
            msg = "封禁成功";
        } else return fail("操作类型错误");
        ChatServer chat = GameServer.chat();
        if (chat != null && state == 3) // the closure notice (from "banuser") signs the user out wherever they are
            for (Room r : s.rooms.values())
                if (r.owner == owner.memberid && s.level(r.id) != r)
                    chat.notice(String.valueOf(r.id), target.user, true, target.nick + ",已被房间管理员封禁账号");
        return ok("msg", msg);
    }

    static Object muted(Req q) {
        State s = st();
        int size = Math.max(1, q.i("pagesize")), page = Math.max(1, q.i("page"));
        List<Account> list = new ArrayList<>();
        for (Account a : s.accounts.values()) if (a.muteState == 1 && a.muteUntil > s.now() || a.muteState == 3) list.add(a);
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            Account a = list.get(i);
            rows.add(map("memberid", String.valueOf(a.memberid), "user_name", a.user, "nick_name", a.nick, "picurl", a.logo));
        }
        return ok("result", rows);
    }
}
