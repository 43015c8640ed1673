// Part of the stand-in for the game's server (not rebuilt): balance, pay channels, online recharge (with a pay page
// on this server that completes the payment when opened), transfers, withdrawals and their records.
package gameserver;


import gameserver.GameServer.Api;
import gameserver.GameServer.Req;
import gameserver.State.Account;
import gameserver.State.BankAccount;
import gameserver.State.Pay;
import gameserver.State.Withdrawal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


import static gameserver.GameServer.BASE;
import static gameserver.GameServer.fail;
import static gameserver.GameServer.map;
import static gameserver.GameServer.ok;

class MoneyApi {

    /**
     * Pay channels: {id, type (2 online, 1 transfer), title, min, max, channel number, ResolveType}. An online recharge
     * names its channel by the number the pay type hands out as IsSdkEffective (the app sends that back as payment_id);
     * a transfer names its pay type by id. ResolveType: the pay URL answers 1 the text to show as a QR code, 3 the QR
     * code's picture.
     */
    static final Object[][] CHANNELS = {{11, 2, "微信支付", 10, 50000, 21, 1}, {12, 2, "支付宝支付", 10, 50000, 22, 1},
            {13, 2, "QQ钱包", 10, 50000, 23, 3}, {1, 1, "银行卡转账", 100, 500000, 0, 0}, {2, 1, "支付宝转账", 100, 500000, 0, 0},
            {3, 1, "微信转账", 100, 500000, 0, 0}};
    static final int DRAW_TIMES = 5;
    static final double MIN_DRAW = 100;

    static void register(Map<String, Api> r) {
        r.put("/user/getuseramount", q -> {
            Account a = q.account();
            return a == null ? fail("请先登录") : ok("result", State.money(a.balance));
        });
        r.put("/betting/getpaystate", MoneyApi::channels);
        r.put("/user/recharge", MoneyApi::recharge);
        r.put("/pay/code", q -> BASE + "/pay/confirm?orderid=" + q.s("orderid"));
        r.put("/pay/picture", q -> InfoApi.qrPng(BASE + "/pay/confirm?orderid=" + q.s("orderid")));
        r.put("/pay/confirm", q -> {
            st().payRecharge(q.s("orderid"));
            return "<html><head><meta charset=\"utf-8\"></head><body><h3>支付成功</h3></body></html>";
        });
        r.put("/user/getrechargestatus", MoneyApi::rechargeStatus);
        r.put("/user/getrechargeresultlist", q -> records(q, false));
        r.put("/user/gettransrecordlist", q -> records(q, true));
        r.put("/user/getbanklist", q -> {
            List<Object> list = new ArrayList<>();
            for (BankAccount b : st().bankAccounts)
                if (q.i("Ctype") == 0 || b.ctype == q.i("Ctype"))
                    list.add(map("id", b.id, "ctype", b.ctype, "bankname", b.bankname, "bankcardid", b.bankcardid,
                            "accountholder", b.accountholder, "bankaddress", b.bankaddress));
            return ok("result", list);
        });
        r.put("/user/gettransbankrate", q -> ok("rate", 0.0));
        r.put("/user/submittransmoney", MoneyApi::transfer);
        r.put("/user/getdrawtimes", q -> {
            Account a = q.account();
            return a == null ? fail("请先登录") : ok("totaltimes", DRAW_TIMES, "lefttimes", DRAW_TIMES - drawsToday(a), "rate", 0.0);
        });
        r.put("/user/drawmoney", MoneyApi::withdraw);
        r.put("/user/getrdrawrecordlist", MoneyApi::withdrawals);
    }

    static State st() {
        return GameServer.state();
    }

    static Object[] channel(int id) {
        for (Object[] c : CHANNELS) if ((Integer) c[0] == id) return c;
        return null;
    }

    static Object channels(Req q) {
        List<Object> list = new ArrayList<>();
        int sort = 0;
        for (Object[] c : CHANNELS)
            list.add(map("id", c[0], "type", c[1], "title", c[2], "ResolveType", c[6], "ReceivableAccount", "", "IsEffective", 1,
                    "KfPartnerID", String.valueOf(++sort), "IsSdkEffective", c[5], "IsEnableWap", 0, "min_paymoney", c[3], "max_paymoney", c[4]));
        return ok("result", list);
    }

    static Object recharge(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        Object[] c = null;
        for (Object[] o : CHANNELS) if ((Integer) o[1] == 2 && (Integer) o[5] == q.i("payment_id")) c = o;
        if (c == null) return fail("支付通道不存在");
        double amount = q.d("amount");
        if (!(amount >= (Integer) c[3])) return fail("充值金额不能低于" + c[3] + "元");
        if (amount > (Integer) c[4]) return fail("充值金额不能高于" + c[4] + "元");
        Pay p = new Pay();
        p.orderId = "R" + State.day(st().now()).replace("-", "") + st().newId();
        p.memberid = a.memberid;
        p.channel = (Integer) c[0];
        p.amount = amount;
        p.time = st().now();
        st().pays.add(p);
        return ok("result", p.orderId, "payurl", BASE + ((Integer) c[6] == 3 ? "/pay/picture" : "/pay/code") + "?orderid=" + p.orderId);
    }

    static Object rechargeStatus(Req q) {
        for (Pay p : st().pays) {
            if (!p.orderId.equals(q.s("orderid"))) continue;
            Map<String, Object> m = p.status == 1 ? ok("msg", "充值成功") : fail(p.status == 0 ? "订单充值中，请稍后再查询" : "充值失败");
            m.put("curtime", State.fmt(st().now()));
            return m;
        }
        return fail("订单不存在");
    }

    static Object transfer(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        Object[] c = channel(q.i("paymentid"));
        if (c == null || (Integer) c[1] != 1) return fail("支付通道不存在");
        BankAccount to = null;
        for (BankAccount b : st().bankAccounts) if (b.id == q.i("bank_id")) to = b;
        if (to == null) return fail("收款账户不存在");
        if (q.s("real_name").isEmpty()) return fail("请输入存款人姓名");
        double amount = q.d("money");
        if (!(amount >= (Integer) c[3])) return fail("转账金额不能低于" + c[3] + "元宝");
        Pay p = new Pay();
        p.orderId = "T" + State.day(st().now()).replace("-", "") + st().newId();
        p.transfer = true;
        p.memberid = a.memberid;
        p.channel = (Integer) c[0];
        p.bankId = to.id;
        p.amount = amount;
        p.realName = q.s("real_name");
        p.bankCard = q.s("bank_card");
        p.bankName = q.s("bank_name");
        p.time = st().now();
        st().pays.add(p);
        return ok("msg", "提交成功，请等待审核");
    }

    static Object records(Req q, boolean transfers) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        int status = q.s("status").isEmpty() ? -1 : q.i("status");
        List<Object> rows = new ArrayList<>();
        for (Pay p : st().pays) {
            if (p.memberid != a.memberid || p.transfer != transfers || status >= 0 && p.status != status) continue;
            if (!transfers) {
                rows.add(0, map("time", State.fmt(p.time), "amount", State.money(p.amount), "status", p.status));
                continue;
            }
            BankAccount to = null;
            for (BankAccount b : st().bankAccounts) if (b.id == p.bankId) to = b;
            rows.add(0, map("payment_id", p.channel, "status", p.status, "amount", State.money(p.amount), "add_time", State.fmt(p.time),
                    "real_name", p.realName, "bank_card", p.bankCard, "address", p.bankName, "sy_real_name", to == null ? "" : to.accountholder,
                    "sys_bank_card", to == null ? "" : to.bankcardid, "sys_bank_name", to == null ? "" : to.bankname));
        }
        return ok("result", RecordApi.page(rows, q, 20));
    }

    static int drawsToday(Account a) {
        int n = 0;
        String today = State.day(st().now());
        for (Withdrawal w : st().withdrawals) if (w.memberid == a.memberid && State.day(w.time).equals(today)) n++;
        return n;
    }

    static Object withdraw(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        if (a.payPassword.isEmpty()) return fail("请先设置提现密码");
        if (a.bankCard.isEmpty()) return fail("请先绑定银行卡");
        if (!a.payPassword.equals(q.s("password"))) return fail("提现密码错误");
        double amount = q.d("drawmoney");
        if (!(amount >= MIN_DRAW)) return fail("单笔提现金额不能低于" + (int) MIN_DRAW + "元宝");
        if (amount > a.balance) return fail("您的余额不足");
        if (drawsToday(a) >= DRAW_TIMES) return fail("今日提现次数已用完");
        a.balance -= amount;
        st().flow(a, "提现", -amount);
        Withdrawal w = new Withdrawal();
        w.id = st().newId();
        w.memberid = a.memberid;
        w.amount = amount;
        w.time = st().now();
        w.bankName = a.bankName;
        w.bankCard = a.bankCard;
        w.holder = a.bankHolder;
        st().withdrawals.add(w);
        return ok("msg", "提现申请已提交，请等待审核");
    }

    static Object withdrawals(Req q) {
        Account a = q.account();
        if (a == null) return fail("请先登录");
        int status = q.s("status").isEmpty() ? -1 : q.i("status");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Withdrawal w : st().withdrawals)
            if (w.memberid == a.memberid && (status < 0 || w.status == status))
                rows.add(0, map("id", String.valueOf(w.id), "user_id", String.valueOf(a.memberid), "bankname", w.bankName,
                        "bankcard", w.bankCard, "status", String.valueOf(w.status), "add_time", State.fmt(w.time),
                        "drawmonery", State.money(w.amount), "remark", "", "dismissreason", "", "type", "1", "servicefee", "0.00",
                        "taxesfee", "0.00", "transtopup", "0.00", "real_monery", State.money(w.amount), "user_name", a.user, "real_name", w.holder));
        for (int i = 0; i < rows.size(); i++) rows.get(i).put("row_number", String.valueOf(i + 1));
        return ok("result", RecordApi.page(rows, q, 20));
    }
}
