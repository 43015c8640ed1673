/*
 * Holds one page of draw history read from JSON: page count, total and a list of Data rows whose
 * fields are all kept as strings. Data also builds display values from those strings. getOrder
 * parses RealResult into ten shorts. getWinSum and getDragonTiger turn RYRealWin and TigerRealWin
 * into coloured text and cache the result in winSum and dragonTiger. Those caches are filled on
 * the first call and never cleared, so setting RYRealWin or TigerRealWin afterwards does not
 * change what the getters return.
 */
package com.bririvan.pcddd.bean.game;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.List;

public class Trend extends BaseJson{
	private int pages;
	private int total;
	private List<Data> result;
	
	public int getPages() {
		return pages;
	}
	public void setPages(int pages) {
		this.pages = pages;
	}
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public List<Data> getResult() {
		return result;
	}
	public void setResult(List<Data> result) {
		this.result = result;
	}

	public static class Data{
		private String row_number;
		private String Id;
		private String Issue;
		private String Start_Time;
		private String End_Time;
		private String Open_Time;
		private String Result_Time;
		private String Add_Time;
		private String Result;
		private String RealResult;
		private String Status;
		private String Bonus_Money;
		private String Sale_Money;
		private String Result_User;
		private String Audit_User;
		private String Audit_Time;
		private String SumValue;
		private String LotteryId;
		private String Lottery_Name;
		private String RealWin;
		private String RYRealWin;
		private String TigerRealWin;
		
		/**
		 * Cache for getWinSum; it stays null until the first call and is not reset by
		 * setRYRealWin.
		 */
		private CharSequence winSum;
		
		/**
		 * Cache for getDragonTiger, with the same fill-once rule as winSum.
		 */
		private CharSequence dragonTiger;
		
		public String getRow_number() {
			return row_number;
		}
		public void setRow_number(String rowNumber) {
			row_number = rowNumber;
		}
		public String getId() {
			return Id;
		}
		public void setId(String id) {
			Id = id;
		}
		public String getIssue() {
			return Issue;
		}
		public void setIssue(String issue) {
			Issue = issue;
		}
		public String getStart_Time() {
			return Start_Time;
		}
		public void setStart_Time(String startTime) {
			Start_Time = startTime;
		}
		public String getEnd_Time() {
			return End_Time;
		}
		public void setEnd_Time(String endTime) {
			End_Time = endTime;
		}
		public String getOpen_Time() {
			return Open_Time;
		}
		public void setOpen_Time(String openTime) {
			Open_Time = openTime;
		}
		public String getResult_Time() {
			return Result_Time;
		}
		public void setResult_Time(String resultTime) {
			Result_Time = resultTime;
		}
		public String getAdd_Time() {
			return Add_Time;
		}
		public void setAdd_Time(String addTime) {
			Add_Time = addTime;
		}
		public String getResult() {
			return Result;
		}
		public void setResult(String result) {
			Result = result;
		}
		public String getRealResult() {
			return RealResult;
		}
		public void setRealResult(String realResult) {
			RealResult = realResult;
		}
		public String getStatus() {
			return Status;
		}
		public void setStatus(String status) {
			Status = status;
		}
		public String getBonus_Money() {
			return Bonus_Money;
		}
		public void setBonus_Money(String bonusMoney) {
			Bonus_Money = bonusMoney;
		}
		public String getSale_Money() {
			return Sale_Money;
		}
		public void setSale_Money(String saleMoney) {
			Sale_Money = saleMoney;
		}
		public String getResult_User() {
			return Result_User;
		}
		public void setResult_User(String resultUser) {
			Result_User = resultUser;
		}
		public String getAudit_User() {
			return Audit_User;
		}
		public void setAudit_User(String auditUser) {
			Audit_User = auditUser;
		}
		public String getAudit_Time() {
			return Audit_Time;
		}
		public void setAudit_Time(String auditTime) {
			Audit_Time = auditTime;
		}
		public String getSumValue() {
			return SumValue;
		}
		public void setSumValue(String sumValue) {
			SumValue = sumValue;
		}
		public String getLotteryId() {
			return LotteryId;
		}
		public void setLotteryId(String lotteryId) {
			LotteryId = lotteryId;
		}
		public String getLottery_Name() {
			return Lottery_Name;
		}
		public void setLottery_Name(String lotteryName) {
			Lottery_Name = lotteryName;
		}
		public String getRealWin() {
			return RealWin;
		}
		public void setRealWin(String realWin) {
			RealWin = realWin;
		}
		public String getRYRealWin() {
			return RYRealWin;
		}
		public void setRYRealWin(String ryRealWin) {
			RYRealWin = ryRealWin;
		}
		public String getTigerRealWin() {
			return TigerRealWin;
		}
		public void setTigerRealWin(String tigerRealWin) {
			TigerRealWin = tigerRealWin;
		}
		/**
		 * Returns null unless RealResult is non-null and splits on commas into exactly ten parts;
		 * for example, a list of ten comma-separated numbers gives a short[10] in the same order.
		 * Short.parseShort throws NumberFormatException on any part that is not a plain integer,
		 * including one with a space around it.
		 */
		public short[] getOrder(){
			if(RealResult != null){
				String[] rand = RealResult.split(",");
				if(rand != null && rand.length == 10){
					short[] order = new short[rand.length];
					for(int i=0; i < order.length; i++){
						order[i] = Short.parseShort(rand[i]);
					}
					
					return order;
				}
				
			}
			return null;
		}
		
		public CharSequence getWinSum() {
			if(winSum == null){
				// RYRealWin must be non-null on the first call, or split throws
				// NullPointerException. The split is on single spaces, so a double space yields an
				// empty token that still counts toward the index grouping below, and a leading
				// space puts an empty token at index 0.
				String[] results = RYRealWin.split(" ");
				SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(); 
				for(int i=0; i < results.length; i++){
					// Tokens are taken in groups of three: index 0, 3, 6… stay plain and the other
					// two of each group are coloured. Tokens are appended with no separator, so "5
					// a b" becomes "5ab" with "a" and "b" coloured.
					if(i%3!=0){
						SpannableString spannableString = new SpannableString(results[i]);
						// The literal is an ARGB int with full alpha. EXCLUSIVE_EXCLUSIVE keeps
						// the span from growing over text later inserted at its edges.
						spannableString.setSpan(new ForegroundColorSpan(0xff3b85ff), 0, spannableString.length(),
								SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE); 
						spannableStringBuilder.append(spannableString);
					}else{
						spannableStringBuilder.append(results[i]);
					}
				}
				this.winSum = spannableStringBuilder;
			}
			return winSum;
		}
		public CharSequence getDragonTiger() {
			if(dragonTiger ==null){
				// TigerRealWin must be non-null on the first call, or split throws
				// NullPointerException.
				String[] results = TigerRealWin.split(" ");
				SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(); 
				for (String res: results) {
					// Only a token exactly equal to "龙" is coloured; every other token is appended
					// plain, and the separating spaces are dropped as in getWinSum.
					if(res.equals("龙")){
						SpannableString spannableString = new SpannableString(res);
						// The colour is looked up through the PcddApplication singleton, so the
						// application instance must exist before this first runs.
						spannableString.setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources().getColor(R.color.main_color)), 0, spannableString.length(),
								SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE); 
						spannableStringBuilder.append(spannableString);
					}else {
						spannableStringBuilder.append(res);
					}
						
				}
				this.dragonTiger = spannableStringBuilder;
			}
			return dragonTiger;
		}
	}
}
