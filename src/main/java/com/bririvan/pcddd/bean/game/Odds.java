/*
 * One betting option with its name, odds, win numbers and selection state, observable for data
 * binding. Only setName and setSelect notify observers, and only when the value changes. Other
 * setters update silently. Display helpers turn the name, Ctype and WinNumber into drawables,
 * colors and text, reading resources through PcddApplication.getInstance().
 */
package com.bririvan.pcddd.bean.game;

import android.databinding.BaseObservable;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.util.StringUtils;

import java.text.DecimalFormat;

public class Odds extends BaseObservable {

    /**
     * Loaded from R.array.num_colors in the constructor and indexed by getNumberColor.
     */
    private int[] num_colors ;

    private int Id;
    private String Name;
    private int LotteryId;
    private int Ctype;
    private double Odds;
    private String WinNumber;
    private int Bonus;
    private int IsLock;
    private boolean isSelect;
    private int SortId;
    private int PlayId;
    private double amount;
    private String betstr;

    /**
     * Reads resources when it is created, so an Odds can only be built once the application
     * instance is available.
     */
    public Odds(){
        super();
        num_colors = PcddApplication.getInstance().getResources().getIntArray(R.array.num_colors);
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        // Notifies only on a real change. A null current Name always counts as a change, even when
        // the new name is also null.
        if(Name == null || !Name.equals(name)) {
            this.Name = name;
            notifyPropertyChanged(150);
        }
    }

    public int getLotteryId() {
        return LotteryId;
    }

    public void setLotteryId(int LotteryId) {
        this.LotteryId = LotteryId;
    }

    public double getOdds() {
        return Odds;
    }

    public String getOddstr(){
        // Uses Java's double-to-String conversion, so 10 shows as "10.0" and 9.8 as "9.8". Use
        // getAmountString-style formatting instead if trailing zeros matter.
        return String.valueOf(Odds) ;
    }

    public void setOdds(double Odds) {
        this.Odds = Odds;
    }

    public String getWinNumber() {
        return WinNumber;
    }

    public void setWinNumber(String WinNumber) {
        this.WinNumber = WinNumber;
    }

    public int getBonus() {
        return Bonus;
    }

    public void setBonus(int bonus) {
        Bonus = bonus;
    }

    public int getIsLock() {
        return IsLock;
    }

    public void setIsLock(int IsLock) {
        this.IsLock = IsLock;
    }

    public int getSortId() {
        return SortId;
    }

    public void setSortId(int sortId) {
        SortId = sortId;
    }

    public int getPlayId() {
        return PlayId;
    }

    public void setPlayId(int playId) {
        PlayId = playId;
    }

    public int getCtype() {
        return Ctype;
    }

    public void setCtype(int ctype) {
        Ctype = ctype;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        // Skips the notify when the value is unchanged, so repeated calls with the same value do
        // not trigger rebinding.
        if(isSelect != select) {
            isSelect = select;
            notifyPropertyChanged(211);
        }
    }

    public int getBackground(){
        // This drawable is the fallback for any name not matched below.
        int bg = R.drawable.simple_bet_oval_panther;//豹子
        switch (getName()){
            case "小":
                bg = R.drawable.simple_bet_oval_small;
                break;
            case "中":
                bg = R.drawable.simple_bet_oval_mid;
                break;
            case "大":
                bg = R.drawable.simple_bet_oval_big;
                break;
            case "单":
                bg = R.drawable.simple_bet_oval_single;
                break;
            case "双":
                bg = R.drawable.simple_bet_oval_double;
                break;
            case "红":
                bg =R.drawable.simple_bet_oval_red;
                break;
            case "蓝":
                bg =R.drawable.simple_bet_oval_blue;
                break;
            case "绿":
                bg =R.drawable.simple_bet_oval_green;
                break;
        }
        return bg;
    }

    public int getNumberColor(){
        // Returns 0 unless Ctype is 1 or 13 and the name is numeric.
        int color = 0;
        if(
                (getCtype() == 1 || getCtype() == 13)
                        && StringUtils.isNumeric(getName())
                )
        {
            // Numbers start at 1, so name "3" gives index 2, which is num_colors[2].
            int index = Integer.parseInt("0"+getName()) - 1;
            color = num_colors[index];
        }
        return color;
    }

    public String getSection(){
        String Section = "";
        // The first and last characters are dropped and the rest is split on commas. Example:
        // "[0,1,2,3]" becomes "0,1,2,3", which gives "0~3". The length check of at least 2 keeps
        // substring in range.
        if(getWinNumber() != null && getWinNumber().length() >= 2){
            String subws = getWinNumber().substring(1,getWinNumber().length()-1);
            String[] wns = subws.split(",");
            Section = wns[0] + "~" + wns[wns.length - 1];
        }

        return Section;
    }

    public int getSectionColor(){
        int color = 0;
        // Only the names "A", "B" and "C" get a color from resources. Any other name returns 0.
        switch (getName()){
            case "A":
                color = PcddApplication.getInstance().getResources().getColor(R.color.section_color_A);
                break;
            case "B":
                color = PcddApplication.getInstance().getResources().getColor(R.color.section_color_B);
                break;
            case "C":
                color = PcddApplication.getInstance().getResources().getColor(R.color.section_color_C);
                break;
        }
        return color;
    }

    public double getAmount() {
        return amount;
    }

    public String getAmountString(){
        String betmoneystr;
        // Uses only '#' digits, so there is no grouping, no padded zeros and at most 11 decimal
        // places. For example, 12.50 gives "12.5" and 3.0 gives "3".
        DecimalFormat df = new DecimalFormat("###################.###########");
        betmoneystr = df.format(this.amount);
        return betmoneystr;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getBetstr() {
        return betstr;
    }

    public void setBetstr(String betstr) {
        this.betstr = betstr;
    }
}
