// Part of the stand-in for the game's server (not rebuilt): everything it knows, in memory. The lotteries draw on
// the server's clock (an issue every `period` seconds, betting closing `margin` seconds before the draw, as the
// app's countdown expects), and bets are settled against each draw. Tests may read and change the public fields
// and use the helpers at the end (lock the State while doing so; requests run under that lock).
package gameserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class State {

    public static class Account {
        public int memberid, pid, group = 1, depth = 1, roomOwner, hx, source, grade = 1;
        public String user, password, nick = "", logo = "", signature = "", phone = "", payPassword = "", openid = "";
        public String guid = UUID.randomUUID().toString().replace("-", "");
        public String bankName = "", bankCard = "", bankHolder = "", bankAddress = "";
        public double balance;
        public long regTime;
        /** 0 free, 1 muted until muteUntil, 3 banned. */
        public int muteState;
        public long muteUntil;
        public String muteReason = "";
    }

    /** A lottery; kind 0 = three digits (28), 1 = five digits played on the last three, 2 = racing 1..10, 3 = five digits, number plays. */
    public static class Lottery {
        public int id, parent, kind, margin;
        public String name;
        public List<Play> plays = new ArrayList<>();
    }

    public static class Play {
        public int id, lottery, rows;
        public String name;
        public List<Rule> rules = new ArrayList<>();
    }

    public static class Rule {
        public int id, play, lottery, ctype;
        public String name, win = "";
        public double odds;
    }

    /** A level (parent = the lottery's node) or a room (parent = its level). */
    public static class Room {
        public int id, parent, lottery, level, owner;
        public String title, content, allname;
    }

    public static class Bet {
        public int id, memberid, lottery, room, play, rule;
        public String orderId, issue, betstr, body, odds, ruleName = "", playName = "";
        public double money, bonus;
        /** 1 waiting for the draw, 3 settled. */
        public int status = 1;
        public long time, prizeTime;
        public List<Item> items = new ArrayList<>();
    }

    public static class Item {
        public int play;
        public String content;
        public double money, odds, bonus;
        public boolean won;
        /** racing: [prefix..., ruleId, odds, amount]; number plays: [numbers, count, coin] */
        public String[] parts;
    }

    /** One line of the fund flow. */
    public static class Flow {
        public int memberid;
        public String type;
        public double amount;
        public long time;
    }

    /** A recharge: online (status 0 waiting, 1 paid, 2 failed) or a transfer (0 checking, 1 passed, 2 refused). */
    public static class Pay {
        public String orderId, realName = "", bankCard = "", bankName = "", address = "";
        public int memberid, channel, status, bankId;
        public boolean transfer;
        public double amount;
        public long time;
    }

    /** status 1 checking, 2 paid out, 3 refused. */
    public static class Withdrawal {
        public int id, memberid, status = 1;
        public double amount;
        public long time;
        public String bankName, bankCard, holder;
    }

    /** type 1 notice (memberid 0: everyone), 2 personal message. */
    public static class Note {
        public int id, type, memberid;
        public String title, text;
        public long time;
        public Set<Integer> readBy = new HashSet<>();
    }

    /** A red packet / lucky-draw prize waiting to be opened; level and money are drawn when it is opened. */
    public static class Gift {
        public int id, memberid, level;
        public String title, subtitle, content;
        public double money;
        public long opened;
    }

    /** A receiving account for transfers (ctype 1 bank, 2 Alipay, 3 WeChat). */
    public static class BankAccount {
        public int id, ctype;
        public String bankname, bankcardid, accountholder, bankaddress;
    }

    public static final String[] LEVELS = {"一等奖", "二等奖", "三等奖", "四等奖", "五等奖", "六等奖"};
    public static final double[] PRIZES = {88, 38, 18, 8, 3, 1};
    static final int[] PRIZE_WEIGHTS = {1, 3, 6, 15, 30, 45};
    static final String[] RED = {"3", "6", "9", "12", "15", "18", "21", "24"}, GREEN = {"1", "4", "7", "10", "16", "19", "22", "25"},
            BLUE = {"2", "5", "8", "11", "17", "20", "23", "26"};

    public final int period = 60;
    /** The home config's hxisenable: 1 sends the customer service through the customer-service SDK. */
    public int hxEnable;
    public long clockOffset;
    public final Random random = new Random();
    public final Map<Integer, Account> accounts = new LinkedHashMap<>();
    public final Map<Integer, Lottery> lotteries = new LinkedHashMap<>();
    public final Map<Integer, Rule> rules = new HashMap<>();
    public final Map<Integer, Room> rooms = new LinkedHashMap<>();
    public final Map<Integer, TreeMap<Long, int[]>> draws = new HashMap<>();
    public final Map<Integer, int[]> forced = new HashMap<>();
    public final List<Bet> bets = new ArrayList<>();
    public final List<Flow> flows = new ArrayList<>();
    public final List<Pay> pays = new ArrayList<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<Note> notes = new ArrayList<>();
    public final List<Gift> gifts = new ArrayList<>();
    public final List<BankAccount> bankAccounts = new ArrayList<>();
    /** phone → the last code sent to it. */
    public final Map<String, String> codes = new HashMap<>();
    /** access token → memberid (0 until someone logs in with it). */
    public final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, Long> lastDrawn = new HashMap<>();
    private int nextId = 1000, nextRule = 100;

    public State() {
        lottery(1, 1, 0, 30, "北京28");
        lottery(3, 34, 0, 15, "加拿大28");
        lottery(6, 82, 1, 30, "时时彩");
        lottery(4, 50, 2, 30, "北京赛车");
        lottery(7, 98, 2, 30, "幸运飞艇");
        lottery(5, 66, 3, 30, "重庆时时彩");
        int[][] simplePlays = {{1, 1}, {3, 7}, {6, 27}};
        for (int[] p : simplePlays) {
            String[] mix = {"大", "小", "单", "双", "大单", "大双", "小单", "小双", "极大", "极小"};
            String[] nums = new String[28];
            for (int i = 0; i < 28; i++) nums[i] = String.valueOf(i);
            simplePlay(p[0], p[1], "混合", mix);
            simplePlay(p[0], p[1] + 1, p[0] == 6 ? "波色豹子" : "特码", p[0] == 6 ? new String[]{"红", "绿", "蓝", "豹子", "对子", "顺子"} : nums);
            simplePlay(p[0], p[1] + 2, p[0] == 6 ? "特码" : "波色豹子", p[0] == 6 ? nums : new String[]{"红", "绿", "蓝", "豹子", "对子", "顺子"});
        }
        for (int l : new int[]{4, 7}) {
            int b = l == 4 ? 12 : 30;
            Play p = play(l, b, "两面", 0);
            rule(p, "大", 11, 1.94, "");
            rule(p, "小", 11, 1.94, "");
            rule(p, "单", 12, 1.94, "");
            rule(p, "双", 12, 1.94, "");
            rule(play(l, b + 1, "定位", 0), "1", 13, 9.7, "");
            rule(play(l, b + 2, "龙虎", 0), "龙", 14, 1.94, "");
            rule(play(l, b + 3, "庄闲", 0), "庄", 15, 1.94, "");
            rule(play(l, b + 4, "冠亚组合", 0), "1", 16, 43.65, "");
            p = play(l, b + 5, "冠亚和", 0);
            for (String n : new String[]{"大", "小", "单", "双"}) rule(p, n, 17, racingOdds(n), "");
            for (int s = 3; s <= 19; s++) rule(p, String.valueOf(s), 18, racingOdds(String.valueOf(s)), "");
            rule(p, "A", 19, racingOdds("A"), "[3,4,5,6,7]");
            rule(p, "B", 19, racingOdds("B"), "[8,9,10,11,12,13,14]");
            rule(p, "C", 19, racingOdds("C"), "[15,16,17,18,19]");
        }
        Object[][] numberPlays = {{18, "后三直选", 3, 970.0}, {19, "后二直选", 2, 97.0}, {21, "后二直选组合", 1, 97.0},
                {22, "后三组六", 1, 161.66}, {24, "后二组选", 1, 48.5}, {25, "一星直选", 1, 9.7}, {26, "后二大小单双", 2, 3.88}};
        for (Object[] n : numberPlays) rule(play(5, (Integer) n[0], (String) n[1], (Integer) n[2]), (String) n[1], 0, (Double) n[3], "");
        String[] levelNames = {"初级房", "中级房", "高级房"};
        for (Lottery l : lotteries.values()) {
            for (int v = 1; v <= 3; v++) {
                Room level = room(l.parent + v, l.parent, l, v, levelNames[v - 1], l.name + "," + levelNames[v - 1]);
                for (int k = 1; k <= 2; k++)
                    room(l.parent + 2 + v * 2 + k, level.id, l, v, k + "号厅", l.name + "," + levelNames[v - 1] + k + "号厅");
            }
        }
        long now = now();
        for (Lottery l : lotteries.values()) {
            draws.put(l.id, new TreeMap<>());
            lastDrawn.put(l.id, issueAt(now) - 51);
        }
        tick();

        Account agent = newAccount("daili01", "abc123", 0);
        agent.nick = "代理小王";
        agent.group = 3;
        agent.roomOwner = 1;
        agent.balance = 5000;
        agent.phone = "13800000001";
        agent.payPassword = "123456";
        agent.bankName = "中国工商银行";
        agent.bankCard = "6222020200112233445";
        agent.bankHolder = "王小明";
        agent.bankAddress = "北京市朝阳区支行";
        agent.regTime = now - 90 * 86400000L;
        for (Room r : rooms.values()) r.owner = agent.memberid;
        Account player = newAccount("test01", "abc123", agent.memberid);
        player.nick = "玩家一号";
        player.balance = 1000;
        player.regTime = now - 3 * 86400000L;
        flow(agent, "充值", 5000);
        flow(player, "充值", 1000);
        note(1, 0, "系统公告", "各位玩家好，本平台每日09:00-次日02:00开售，祝您游戏愉快！", now - 86400000L);
        note(1, 0, "充值优惠", "即日起在线充值满500元宝赠送1%，多充多送。", now - 3600000L);
        note(1, 0, "提现说明", "每日可提现5次，单笔不低于100元宝，审核通过后24小时内到账。", now - 600000L);
        note(2, player.memberid, "欢迎加入", "欢迎您的加入！首次充值后可参与幸运抽奖。", now - 300000L);
        gift(player.memberid, "新人红包", "恭喜发财，大吉大利", "新用户注册红包");
        gift(player.memberid, "幸运抽奖", "转动幸运大转盘", "注册赠送的抽奖机会");
        bank(1, "中国建设银行", "6217000010001234567", "北京某某科技有限公司", "北京市海淀区支行");
        bank(2, "支付宝", "pay@example.com", "北京某某科技有限公司", "");
        bank(3, "微信", "wx_pay_001", "北京某某科技有限公司", "");
    }

    // ---- time and issues ----

    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public long issueAt(long ms) {
        return ms / (period * 1000L);
    }

    /** When issue n draws (and the next one starts). */
    public long openTime(long n) {
        return (n + 1) * period * 1000L;
    }

    public long closeTime(Lottery l, long n) {
        return openTime(n) - l.margin * 1000L;
    }

    public static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    public static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    public static String money(double v) {
        return String.format("%.2f", v);
    }

    /** Draws every issue whose time has come and settles its bets. Runs before every request. */
    public void tick() {
        long cur = issueAt(now());
        for (Lottery l : lotteries.values()) {
            long from = Math.max(lastDrawn.get(l.id), cur - 500);
            TreeMap<Long, int[]> h = draws.get(l.id);
            for (long n = from + 1; n < cur; n++) {
                int[] nums = forced.remove(l.id);
                h.put(n, nums != null ? nums : randomDraw(l));
                settle(l, n);
            }
            lastDrawn.put(l.id, Math.max(from, cur - 1));
            while (h.size() > 500) h.pollFirstEntry();
        }
    }

    int[] randomDraw(Lottery l) {
        if (l.kind == 2) {
            List<Integer> order = new ArrayList<>(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10));
            java.util.Collections.shuffle(order, random);
            return order.stream().mapToInt(Integer::intValue).toArray();
        }
        int[] n = new int[l.kind == 0 ? 3 : 5];
        for (int i = 0; i < n.length; i++) n[i] = random.nextInt(10);
        return n;
    }

    /** The three numbers a 28 game is played on. */
    static int[] last3(int[] nums) {
        return Arrays.copyOfRange(nums, nums.length - 3, nums.length);
    }

    public static int sum(Lottery l, int[] nums) {
        if (l.kind == 2) return nums[0] + nums[1];
        int s = 0;
        for (int n : last3(nums)) s += n;
        return s;
    }

    /** The rule names a 28 draw wins (three digits). */
    static Set<String> names28(int[] t) {
        int s = t[0] + t[1] + t[2];
        Set<String> w = new HashSet<>();
        String size = s >= 14 ? "大" : "小", parity = s % 2 == 1 ? "单" : "双";
        w.addAll(Arrays.asList(String.valueOf(s), size, parity, size + parity));
        if (s >= 22) w.add("极大");
        if (s <= 5) w.add("极小");
        String n = String.valueOf(s);
        if (Arrays.asList(RED).contains(n)) w.add("红");
        if (Arrays.asList(GREEN).contains(n)) w.add("绿");
        if (Arrays.asList(BLUE).contains(n)) w.add("蓝");
        int[] o = t.clone();
        Arrays.sort(o);
        if (o[0] == o[2]) w.add("豹子");
        else if (o[0] == o[1] || o[1] == o[2]) w.add("对子");
        else if (o[1] == o[0] + 1 && o[2] == o[1] + 1) w.add("顺子");
        return w;
    }

    /** The winning type as the room shows it after the sum ("大,单" / "11 大 单" for racing). */
    public String shortWin(Lottery l, int[] nums) {
        int s = sum(l, nums);
        if (l.kind == 2) return s + (s >= 12 ? " 大 " : " 小 ") + (s % 2 == 1 ? "单" : "双");
        return (s >= 14 ? "大" : "小") + "," + (s % 2 == 1 ? "单" : "双");
    }

    /** Every winning type of a draw, as the bet records show it. */
    public String realWin(Lottery l, int[] nums) {
        if (l.kind == 2) return "冠亚和:" + shortWin(l, nums) + " 龙虎:" + tiger(nums);
        if (l.kind == 3) return shortWin(l, nums);
        List<String> w = new ArrayList<>(names28(last3(nums)));
        w.sort(null);
        return String.join(",", w);
    }

    public static String tiger(int[] r) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 5; i++) b.append(i > 0 ? " " : "").append(r[i] > r[9 - i] ? "龙" : "虎");
        return b.toString();
    }

    public static String join(int[] nums) {
        StringBuilder b = new StringBuilder();
        for (int n : nums) b.append(b.length() > 0 ? "," : "").append(n);
        return b.toString();
    }

    static double racingOdds(String name) {
        int hit = 0;
        for (int a = 1; a <= 10; a++)
            for (int b = 1; b <= 10; b++)
                if (a != b && sumWins(name, a + b)) hit++;
        return Math.floor(0.97 * 90 / hit * 100) / 100;
    }

    static boolean sumWins(String name, int s) {
        switch (name) {
            case "大": return s >= 12;
            case "小": return s < 12;
            case "单": return s % 2 == 1;
            case "双": return s % 2 == 0;
            case "A": return s <= 7;
            case "B": return s >= 8 && s <= 14;
            case "C": return s >= 15;
            default: return name.equals(String.valueOf(s));
        }
    }

    // ---- bets ----

    /**
     * Reads a bet's content into items; null when it does not fit the lottery. Simple rooms bet one rule
     * ("name,ruleid,odds,money"), racing rooms several "prefix,ruleid,odds,amount$playid" joined by "|", and the
     * number plays "playid$numbers$count$coin" joined by "|".
     */
    public List<Item> parseBet(Lottery l, int ruleId, double money, String betstr) {
        List<Item> items = new ArrayList<>();
        try {
            if (l.kind <= 1) {
                Rule r = rules.get(ruleId);
                if (r == null || r.lottery != l.id) return null;
                Item it = item(r.play, r.name, money, r.odds, null);
                items.add(it);
                return items;
            }
            for (String part : betstr.split("\\|")) {
                String[] sides = part.split("\\$");
                if (l.kind == 2) {
                    String[] t = sides[0].split(",");
                    Rule r = rules.get(Integer.parseInt(t[t.length - 3]));
                    int play = Integer.parseInt(sides[1]);
                    if (r == null || r.lottery != l.id || r.play != play) return null;
                    items.add(item(play, racingText(l, play, t), Double.parseDouble(t[t.length - 1]), odds(r, t), t));
                } else {
                    Play p = play(l, Integer.parseInt(sides[0]));
                    int count = Integer.parseInt(sides[2]);
                    if (p == null || count <= 0) return null;
                    items.add(item(p.id, p.name + " " + sides[1] + " " + count + "注", Double.parseDouble(sides[3]),
                            p.rules.get(0).odds, new String[]{sides[1], sides[2], sides[3]}));
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        for (Item it : items) if (!(it.money > 0)) return null;
        return items;
    }

    private Item item(int play, String content, double money, double odds, String[] parts) {
        Item it = new Item();
        it.play = play;
        it.content = content;
        it.money = money;
        it.odds = odds;
        it.parts = parts;
        return it;
    }

    /** The odds of a racing pick: the rule's own, or for 冠亚和 the one of the chosen sum/section. */
    private double odds(Rule r, String[] t) {
        if (t.length == 4) for (Rule o : play(lotteries.get(r.lottery), r.play).rules) if (o.name.equals(t[0])) return o.odds;
        return r.odds;
    }

    private String racingText(Lottery l, int play, String[] t) {
        int k = play - (l.id == 4 ? 12 : 30);
        String[] rank = {"冠军", "亚军", "第三名", "第四名", "第五名", "第六名", "第七名", "第八名", "第九名", "第十名"};
        if (k <= 2) return rank[Integer.parseInt(t[0]) - 1] + "/" + t[1];
        return k == 4 ? "冠亚/" + t[0] : k == 5 ? "和/" + t[0] : t[0];
    }

    /** Settles every waiting bet of issue n of the lottery against its draw. */
    void settle(Lottery l, long n) {
        int[] nums = draws.get(l.id).get(n);
        String issue = String.valueOf(n);
        for (Bet b : bets) {
            if (b.status != 1 || b.lottery != l.id || !b.issue.equals(issue)) continue;
            b.bonus = 0;
            for (Item it : b.items) {
                it.bonus = win(l, it, nums);
                it.won = it.bonus > 0;
                b.bonus += it.bonus;
            }
            b.bonus = Math.round(b.bonus * 100) / 100.0;
            b.status = 3;
            b.prizeTime = openTime(n);
            Account a = account(b.memberid);
            if (a != null && b.bonus > 0) {
                a.balance += b.bonus;
                flow(a, "中奖", b.bonus);
            }
        }
    }

    /** What one item pays for the draw (0 when it loses). */
    double win(Lottery l, Item it, int[] r) {
        if (l.kind <= 1) return names28(last3(r)).contains(it.content) ? it.money * it.odds : 0;
        if (l.kind == 2) {
            String[] t = it.parts;
            int k = it.play - (l.id == 4 ? 12 : 30), s = r[0] + r[1];
            boolean won;
            switch (k) {
                case 0: {
                    int v = r[Integer.parseInt(t[0]) - 1];
                    won = t[1].equals("大") ? v > 5 : t[1].equals("小") ? v <= 5 : t[1].equals("单") == (v % 2 == 1);
                    break;
                }
                case 1: won = r[Integer.parseInt(t[0]) - 1] == Integer.parseInt(t[1]); break;
                case 2: {
                    int p = Integer.parseInt(t[0]);
                    won = t[1].equals("龙") == (r[p - 1] > r[10 - p]);
                    break;
                }
                case 3: won = t[0].equals("庄") == (r[0] > r[1]); break;
                case 4: {
                    String[] ab = t[0].split("-");
                    int a = Integer.parseInt(ab[0]), b = Integer.parseInt(ab[1]);
                    won = (a == r[0] && b == r[1]) || (a == r[1] && b == r[0]);
                    break;
                }
                default: won = sumWins(t[0], s);
            }
            return won ? it.money * it.odds : 0;
        }
        // number plays on five digits: rows are the last positions, "/" between rows, "," within a row
        String[] rows = it.parts[0].split("/");
        int count = Integer.parseInt(it.parts[1]);
        double unit = Double.parseDouble(it.parts[2]) / count;
        int d1 = r[3], d2 = r[4], d0 = r[2];
        List<String> pool = Arrays.asList(rows[0].split(","));
        int notes = 1;
        switch (it.play) {
            case 21: notes = d1 != d2 && pool.contains("" + d1) && pool.contains("" + d2) ? 1 : 0; break;
            case 24: notes = d1 != d2 && pool.contains("" + d1) && pool.contains("" + d2) ? 1 : 0; break;
            case 22: notes = d0 != d1 && d1 != d2 && d0 != d2 && pool.contains("" + d0) && pool.contains("" + d1)
                    && pool.contains("" + d2) ? 1 : 0; break;
            default:
                for (int j = 0; j < rows.length; j++) {
                    int digit = r[5 - rows.length + j], hits = 0;
                    for (String pick : rows[j].split(","))
                        if (it.play == 26 ? (pick.equals("大") && digit >= 5 || pick.equals("小") && digit < 5
                                || pick.equals("单") && digit % 2 == 1 || pick.equals("双") && digit % 2 == 0)
                                : pick.equals(String.valueOf(digit))) hits++;
                    notes *= hits;
                }
        }
        return notes * unit * it.odds;
    }

    // ---- look-ups ----

    public Account account(int memberid) {
        return accounts.get(memberid);
    }

    public Account account(String user) {
        for (Account a : accounts.values()) if (a.user.equalsIgnoreCase(user)) return a;
        return null;
    }

    public Account byGuid(String guid) {
        if (guid.isEmpty()) return null;
        for (Account a : accounts.values()) if (a.guid.equals(guid)) return a;
        return null;
    }

    public Account byOpenid(String openid) {
        if (openid.isEmpty()) return null;
        for (Account a : accounts.values()) if (a.openid.equals(openid)) return a;
        return null;
    }

    public Play play(Lottery l, int id) {
        for (Play p : l.plays) if (p.id == id) return p;
        return null;
    }

    public Lottery lottery(int id) {
        return lotteries.get(id);
    }

    /** The level a room or level id belongs to (itself for a level). */
    public Room level(int roomId) {
        Room r = rooms.get(roomId);
        return r != null && rooms.containsKey(r.parent) ? rooms.get(r.parent) : r;
    }

    public List<Account> children(Account a) {
        List<Account> c = new ArrayList<>();
        for (Account x : accounts.values()) if (x.pid == a.memberid) c.add(x);
        return c;
    }

    // ---- changes ----

    public Account newAccount(String user, String password, int pid) {
        Account a = new Account();
        a.memberid = ++nextId;
        a.user = user;
        a.password = password;
        a.regTime = now();
        Account parent = account(pid);
        if (parent != null) {
            a.pid = pid;
            a.depth = parent.depth + 1;
        }
        accounts.put(a.memberid, a);
        syncChat(a);
        return a;
    }

    public void flow(Account a, String type, double amount) {
        Flow f = new Flow();
        f.memberid = a.memberid;
        f.type = type;
        f.amount = amount;
        f.time = now();
        flows.add(f);
    }

    public Note note(int type, int memberid, String title, String text, long time) {
        Note n = new Note();
        n.id = ++nextId;
        n.type = type;
        n.memberid = memberid;
        n.title = title;
        n.text = text;
        n.time = time;
        notes.add(n);
        return n;
    }

    public Gift gift(int memberid, String title, String subtitle, String content) {
        Gift g = new Gift();
        g.id = ++nextId;
        g.memberid = memberid;
        g.title = title;
        g.subtitle = subtitle;
        g.content = content;
        gifts.add(g);
        return g;
    }

    /** Opens a gift: draws its prize level and pays it. */
    public void open(Gift g) {
        int total = 0, pick;
        for (int w : PRIZE_WEIGHTS) total += w;
        pick = random.nextInt(total);
        int level = 0;
        while (pick >= PRIZE_WEIGHTS[level]) pick -= PRIZE_WEIGHTS[level++];
        g.level = level + 1;
        g.money = PRIZES[level];
        g.opened = now();
        Account a = account(g.memberid);
        a.balance += g.money;
        flow(a, g.title, g.money);
    }

    public int newId() {
        return ++nextId;
    }

    /** Gives the chat server the accounts that may log in to it. */
    void syncChat() {
        for (Account a : accounts.values()) syncChat(a);
    }

    void syncChat(Account a) {
        ChatServer chat = GameServer.chat();
        if (chat == null) return;
        chat.account(a.user, a.password, a.memberid, a.nick, a.logo, a.grade);
        if (!a.openid.isEmpty()) chat.account("wx|" + a.openid, "123456", a.memberid, a.nick, a.logo, a.grade);
    }

    private void lottery(int id, int parent, int kind, int margin, String name) {
        Lottery l = new Lottery();
        l.id = id;
        l.parent = parent;
        l.kind = kind;
        l.margin = margin;
        l.name = name;
        lotteries.put(id, l);
    }

    private Play play(int lottery, int id, String name, int rows) {
        Play p = new Play();
        p.id = id;
        p.lottery = lottery;
        p.name = name;
        p.rows = rows;
        lotteries.get(lottery).plays.add(p);
        return p;
    }

    private void rule(Play p, String name, int ctype, double odds, String win) {
        Rule r = new Rule();
        r.id = ++nextRule;
        r.play = p.id;
        r.lottery = p.lottery;
        r.name = name;
        r.ctype = ctype;
        r.odds = odds;
        r.win = win;
        p.rules.add(r);
        rules.put(r.id, r);
    }

    /** A 28 play whose odds and winning sums come from all 1000 three-digit draws. */
    private void simplePlay(int lottery, int id, String name, String[] names) {
        Play p = play(lottery, id, name, 0);
        for (String n : names) {
            int hit = 0;
            List<String> sums = new ArrayList<>();
            int[] always = new int[28], seen = new int[28];
            for (int x = 0; x < 1000; x++) {
                int[] t = {x / 100, x / 10 % 10, x % 10};
                int s = t[0] + t[1] + t[2];
                seen[s]++;
                if (names28(t).contains(n)) {
                    hit++;
                    always[s]++;
                }
            }
            for (int s = 0; s < 28; s++) if (always[s] == seen[s]) sums.add(String.valueOf(s));
            rule(p, n, 1, Math.floor(0.97 * 1000 / hit * 100) / 100, String.join(",", sums));
        }
    }

    private Room room(int id, int parent, Lottery l, int level, String title, String allname) {
        Room r = new Room();
        r.id = id;
        r.parent = parent;
        r.lottery = l.id;
        r.level = level;
        r.title = title;
        r.allname = allname;
        r.content = "单注" + (int) GameApi.limits(level)[1] + "-" + (int) GameApi.limits(level)[0] + "元宝";
        rooms.put(id, r);
        return r;
    }

    private void bank(int ctype, String name, String card, String holder, String address) {
        BankAccount b = new BankAccount();
        b.id = ++nextId;
        b.ctype = ctype;
        b.bankname = name;
        b.bankcardid = card;
        b.accountholder = holder;
        b.bankaddress = address;
        bankAccounts.add(b);
    }

    // ---- for tests ----

    /** The numbers the lottery's next draw will show (digits, or 1..10 in a racing order). */
    public void forceDraw(int lottery, int... numbers) {
        forced.put(lottery, numbers);
    }

    /** Moves the server's clock forward to the moment the current issues draw (all lotteries share the clock). */
    public void skipToDraw() {
        clockOffset += openTime(issueAt(now())) - now();
        tick();
    }

    public void setBalance(String user, double balance) {
        account(user).balance = balance;
    }

    /** Marks an online recharge as paid (what the pay page does). */
    public void payRecharge(String orderId) {
        for (Pay p : pays) {
            if (p.orderId.equals(orderId) && p.status == 0) {
                p.status = 1;
                Account a = account(p.memberid);
                a.balance += p.amount;
                flow(a, p.transfer ? "转账充值" : "在线充值", p.amount);
            }
        }
    }
}
