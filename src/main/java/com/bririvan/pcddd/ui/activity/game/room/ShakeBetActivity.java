/*
 * Lets the user build a bet list by random shake picks, set a multiplier and confirm. Intent
 * extras supply the starting goods, the bet order, the balance, game limits, rows of missing
 * numbers and play types, and createRandomGoods uses the last two for every random pick. Changing
 * the rate, clearing and adding a pick all re-notify the same bound property ids so the totals
 * refresh. goBet checks the balance and the single-bet limits and writes the body and bet string
 * into betOrder. finish then returns the order under code 290, or only the result code otherwise.
 */
package com.bririvan.pcddd.ui.activity.game.room;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.BetGoods;
import com.bririvan.pcddd.bean.game.BetOrder;
import com.bririvan.pcddd.bean.game.GameInfo;
import com.bririvan.pcddd.bean.game.MissingNumbers;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.databinding.ShakeBetActivityBinding;
import com.bririvan.pcddd.ui.activity.main.recharge.RechargeActivity;
import com.bririvan.pcddd.ui.adapter.game.ShakeBetAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.util.ClickThrottle;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Description 摇一摇下注范围选择
 */

public class ShakeBetActivity extends BaseActivity{

    private String maxAmountMessage, minAmountMessage;

    private ShakeBetActivityBinding binding;
    private ShakeBetAdapter goodsAdapter;
    private HintDialog tipDialog, rechargeDialog;

    private CharSequence rechargeHint;

    private BetOrder betOrder;
    private Double balance;
    private GameInfo.Data gameInfo;
    private MissingNumbers missingNumbers;
    private PlayType playType;

    /**
     * Stays -1 unless changed: clear sets 291 and a confirmed bet sets 290. finish reads it to
     * choose what to return.
     */
    private int resultCode = -1;

    /**
     * The raw text and the parsed rate are kept apart, so edits that give the same rate do not
     * re-rate the items.
     */
    private String rateText = "1";
    private int rate = 1;

    private Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.maxAmountMessage = getString(R.string.bet_amount_out_of_max);
        this.minAmountMessage = getString(R.string.bet_amount_out_of_min);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_shake_bet);
        binding.setActivity(this);

        tipDialog = new HintDialog(this);

        goodsAdapter = new ShakeBetAdapter(this);
        goodsAdapter.addItems((ArrayList<BetGoods>) getIntent().getSerializableExtra("betGoodsList"));

        notifyPropertyChanged(117);

        binding.setAdapter(goodsAdapter);

        betOrder = (BetOrder) getIntent().getSerializableExtra("betOrder");
        // A missing or empty balance parses as 0, e.g. "12.5" becomes 12.5.
        String balanceText = getIntent().getStringExtra("balance");
        balance = (balanceText == null || balanceText.isEmpty()) ? 0.0 : Double.parseDouble(balanceText);
        gameInfo = (GameInfo.Data) getIntent().getSerializableExtra("gameInfo");
        missingNumbers = (MissingNumbers) getIntent().getSerializableExtra("missingNumbers");
        playType = (PlayType) getIntent().getSerializableExtra("playType");
    }

    public String getRateText() {
        return this.rateText;
    }

    public void setRateText(String text) {
        if (!this.rateText.equals(text)) {
            this.rateText = text;

            // The "0" prefix makes empty text parse as 0, which max raises to 1. For example ""
            // becomes 1 and "5" reads as "05", which is 5.
            int newRate = Math.max(1, Integer.parseInt("0" + text));
            // Going from "1" to "" leaves the rate at 1, so the order and the items are left
            // unchanged.
            if (rate != newRate) {
                betOrder.setOdds(String.valueOf(newRate));

                for (int i = 0; i < goodsAdapter.getItemCount(); ++i) {
                    BetGoods goods = (BetGoods) goodsAdapter.getItem(i);
                    // 更新倍数
                    goods.setRate(newRate);
                }

                notifyPropertyChanged(39);
                notifyPropertyChanged(38);

                // New random picks read this field, so they are created at the current multiplier.
                this.rate = newRate;
            }
        }
    }

    /**
     * 清空
     */
    public void clear(View view) {
        if (!ClickThrottle.isFastClick()) {
            // Marking 291 tells the caller that the list was emptied, even if the user then leaves
            // without betting.
            resultCode = 291;
            goodsAdapter.clearItems();
            goodsAdapter.notifyDataSetChanged();

            notifyPropertyChanged(39);
            notifyPropertyChanged(38);
            notifyPropertyChanged(117);
        }
    }

    /**
     * 单次摇一摇
     */
    public void randomOne(View view) {
        if (!ClickThrottle.isFastClick()) {

            BetGoods goods = createRandomGoods();

            goodsAdapter.addItem(goods);
            // The new item was appended, so its position is the last index.
            goodsAdapter.notifyItemInserted(goodsAdapter.getItemCount() - 1);

            notifyPropertyChanged(39);
            notifyPropertyChanged(38);
            notifyPropertyChanged(117);

        }
    }


    public BetGoods createRandomGoods() {

        BetGoods goods = new BetGoods();

        StringBuilder betCodeBuilder = new StringBuilder();

        // 随机数，获取玩法的id
        PlayType.Data type = playType.getResult().get(random.nextInt(playType.getResult().size()));
        int typeId = type.getId();

        goods.setId(String.valueOf(typeId));
        goods.setName(type.getPlayName());
        goods.setCount(1);
        goods.setRate(rate);

        // 一共有几行号码
        List<List<Integer>> numbersList = missingNumbers.getResult().getMissingNumbers().get(String.valueOf(typeId));
        int numbersCount = numbersList.size();
        for(int i=0;i<numbersCount;++i) {

            int random2Count = 1;
            // Type 21 has no break, so it falls into case 24 and ends with 2 picks and a count of
            // 2. Type 24 picks 2, type 22 picks 3, and every other type picks 1.
            switch (typeId) {
                case 21: {
                    random2Count = 2;
                    goods.setCount(2);
                }
                case 24: {
                    random2Count = 2;
                    break;
                }
                case 22: {
                    random2Count = 3;
                    break;
                }
            }
            List<Integer> randomList = new ArrayList<>(random2Count);

            int numbersCount2 = numbersList.get(i).size();
            // 在这一行中随机取几个数字
            do {
                // 随机索引
                int index = random.nextInt(numbersCount2);
                if (!randomList.contains(index)) {
                    randomList.add(index);
                }
            } while (randomList.size() != random2Count);

            // Rows are separated by "/" and the picks within a row by ","; picks [3] and [1,7]
            // give "3/1,7". The drawn indices are written, not the row's values.
            if (i > 0) {
                betCodeBuilder.append("/");
            }

            for (int j = 0; j < randomList.size(); ++j) {
                int r = randomList.get(j);

                if (j > 0) {
                    betCodeBuilder.append(",");
                }
                // For type 26, indices 0 to 3 are written as text labels.
                if (typeId == 26) {
                    // 大小单双
                    betCodeBuilder.append(toBetLabel(r));
                } else {
                    betCodeBuilder.append(r);
                }
            }
        }

        goods.setBetStr(betCodeBuilder.toString());

        return goods;
    }

    /**
     * 大小单双
     */
    private String toBetLabel(int index) {

        String label;

        switch (index) {
            case 0: {
                label = "大";
                break;
            }
            case 1: {
                label = "小";
                break;
            }
            case 2: {
                label = "单";
                break;
            }
            case 3: {
                label = "双";
                break;
            }
            default: {
                label = "";
            }
        }

        return label;
    }

    /**
     * 确认下注并返回
     */
    public void goBet(View view) {

        if (!ClickThrottle.isFastClick()) {

            // If the room screen is running, a closed betting window blocks the bet and its
            // current issue is stamped on the order; if it is not found, the issue already in
            // betOrder is used.
            SimpleRoomActivity activity = (SimpleRoomActivity) PcddApplication.getInstance().findActivity(SimpleRoomActivity.class);

            if(activity != null) {
                if (!activity.isBetOpen()) {
                    tipDialog.setMessage("已封盘，停止下注");
                    tipDialog.show();
                    return;
                }
                betOrder.setIssue(activity.getCurrentIssue());
            }

            StringBuilder betCodes = new StringBuilder();

            StringBuilder delegateBody = new StringBuilder();
            int totalCoin = 0;

            // The body has the form issue@items@rate@total. Issue 100, items a and b, rate 2 and
            // total 40 give "100@a|b@2@40".
            delegateBody.append(betOrder.getIssue());
            delegateBody.append("@");

            for (int i = 0; i < goodsAdapter.getItemCount(); ++i) {

                BetGoods goods = (BetGoods) goodsAdapter.getItem(i);

                if (i != 0) {
                    betCodes.append("|");
                    delegateBody.append("|");
                } else {
                    // The play id is taken from the first item only.
                    betOrder.setPlayid(goods.getId());
                }

                betCodes.append(goods.toString());
                totalCoin += goods.getCoin();

                delegateBody.append(goods.getBetString());
            }

            delegateBody.append("@");
            delegateBody.append(rate);
            delegateBody.append("@");
            delegateBody.append(totalCoin);

            // The checks run in order: balance first, then the maximum and then the minimum single
            // bet. A null gameInfo skips both limits. An empty list totals 0, so it is rejected
            // only when a minimum above 0 applies.
            if (totalCoin > balance) {
                showRechargeHint(view.getContext());
            } else if(gameInfo!=null && totalCoin>gameInfo.getSinglebet()){
                tipDialog.setMessage(this.maxAmountMessage + (int) gameInfo.getSinglebet() + "元宝");
                tipDialog.show();
            }else if(gameInfo!=null && totalCoin<gameInfo.getMinsinglebe()){
                tipDialog.setMessage(this.minAmountMessage + (int) gameInfo.getMinsinglebe() + "元宝");
                tipDialog.show();
            }else{
                betOrder.setBody(delegateBody.toString());
                betOrder.setBetstr(betCodes.toString());
                betOrder.setMoney(String.valueOf(totalCoin));

                // 290 is set before finish so that finish attaches betOrder to the result.
                resultCode = 290;
                finish();
            }
        }
    }

    /**
     * 提示进行充值
     */
    private void showRechargeHint(Context context) {
        // The dialog and its styled text are built once and reused on later calls.
        if (rechargeDialog == null) {
            // 末尾几个字符可点击跳转充值
            rechargeDialog = new HintDialog(context);
            String message = context.getString(R.string.hint_recharge);
            SpannableString s = new SpannableString(message);
            // The last 5 characters of the hint string become clickable, so the string needs at
            // least 5 characters.
            s.setSpan(rechargeSpan, message.length() - 5, message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rechargeHint = s;
        }
        rechargeDialog.setMessage(rechargeHint);
        rechargeDialog.show();
    }

    /**
     * The span is static and takes its context from the clicked widget, so it is not tied to one
     * activity instance.
     */
    private static final ClickableSpan rechargeSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            if (!ClickThrottle.isFastClick()) {
                widget.getContext().startActivity(new Intent(widget.getContext(), RechargeActivity.class));
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {

            super.updateDrawState(ds);

            ds.setUnderlineText(false);// 设置无下划线
        }
    };

    /**
     * Bet count is each item's count times its rate, summed. Counts 1 and 2 at rate 3 give 9,
     * shown as "(共9注)".
     */
    public CharSequence getTotalCountText() {
        int total = 0;
        for (int i = 0; i < goodsAdapter.getItemCount(); ++i) {
            BetGoods goods = (BetGoods) goodsAdapter.getItem(i);
            int count = goods.getCount();
            total = total + count * goods.getRate();
        }
        String text = "(共" + total + "注)";
        return text;
    }

    /**
     * Sums each item's coin value, the same amount goBet compares with the balance.
     */
    public CharSequence getTotalCoinText() {
        int total = 0;
        for (int i = 0; i < goodsAdapter.getItemCount(); ++i) {
            BetGoods goods = (BetGoods) goodsAdapter.getItem(i);
            int amount = goods.getCoin();
            total = total + amount;
        }
        String text = "(合计\t" + total + "\t元宝)";
        return text;
    }

    public int getGoodsCount() {
        return goodsAdapter.getItemCount();
    }

    @Override
    public void finish() {

        // Only a confirmed bet returns data; code 291 or -1 is returned alone.
        if(resultCode == 290) {
            Intent data = new Intent();
            data.putExtra("betOrder", betOrder);
            setResult(resultCode, data);
        }else{
            setResult(resultCode);
        }

        super.finish();
    }
}
