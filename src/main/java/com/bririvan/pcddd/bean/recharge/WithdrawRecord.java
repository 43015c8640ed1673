/*
 * Maps a list of withdrawal entries whose fields are all strings as delivered, including amounts
 * and fees, which are never parsed here. Data adds two display helpers. getTime puts the date and
 * time of add_time on separate lines, and getStata turns the status code into a coloured label.
 * getStata reads its colours through the PcddApplication singleton, so it needs the application to
 * be running.
 */
package com.bririvan.pcddd.bean.recharge;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.base.BaseJson;

import java.util.List;

public class WithdrawRecord extends BaseJson{
	private List<Data> result;

	public List<Data> getResult() {
		return result;
	}

	public void setResult(List<Data> result) {
		this.result = result;
	}

	public static class Data {
		private String row_number;
		private String id;
		private String user_id;
		private String bankname;
		private String bankcard;
		private String status;
		private String add_time;
		/**
		 * Amounts and fees are kept as the raw strings from the response; nothing here converts or
		 * totals them.
		 */
		private String drawmonery;
		private String remark;
		private String dismissreason;
		private String type;
		private String servicefee;
		private String taxesfee;
		private String transtopup;
		private String real_monery;
		private String user_name;
		private String real_name;


		public String getRow_number() {
			return row_number;
		}

		public void setRow_number(String rowNumber) {
			row_number = rowNumber;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String userId) {
			user_id = userId;
		}

		public String getBankname() {
			return bankname;
		}

		public void setBankname(String bankname) {
			this.bankname = bankname;
		}

		public String getBankcard() {
			return bankcard;
		}

		public void setBankcard(String bankcard) {
			this.bankcard = bankcard;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getAdd_time() {
			return add_time;
		}

		public void setAdd_time(String add_time) {
			this.add_time = add_time;
		}

		public String getDrawmonery() {
			return drawmonery;
		}

		public void setDrawmonery(String drawmonery) {
			this.drawmonery = drawmonery;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public String getDismissreason() {
			return dismissreason;
		}

		public void setDismissreason(String dismissreason) {
			this.dismissreason = dismissreason;
		}

		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getServicefee() {
			return servicefee;
		}

		public void setServicefee(String servicefee) {
			this.servicefee = servicefee;
		}

		public String getTaxesfee() {
			return taxesfee;
		}

		public void setTaxesfee(String taxesfee) {
			this.taxesfee = taxesfee;
		}

		public String getTranstopup() {
			return transtopup;
		}

		public void setTranstopup(String transtopup) {
			this.transtopup = transtopup;
		}

		public String getReal_monery() {
			return real_monery;
		}

		public void setReal_monery(String real_monery) {
			this.real_monery = real_monery;
		}

		public String getUser_name() {
			return user_name;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}

		public String getReal_name() {
			return real_name;
		}

		public void setReal_name(String real_name) {
			this.real_name = real_name;
		}

		/**
		 * Replaces every space, not just the first, with a newline, so "d t" becomes "d\nt". A
		 * null add_time yields "" so callers always get a non-null string.
		 */
		public String getTime() {
			return add_time != null ? add_time.replace(" ","\n") : "";
		}
		
		/**
		 * Status "1", "2" and "3" map to three fixed labels coloured blue, red and green. Any
		 * other value, including null, gives an empty string, because "1".equals(null) is false. A
		 * new SpannableString is built on every call; nothing is cached.
		 */
		public CharSequence getStata() {
			CharSequence c = "";
			if("1".equals(status)) {
				SpannableString s = new SpannableString("审核中");
				// With INCLUSIVE_INCLUSIVE, text later inserted at either edge of the label would
				// take the colour too.
				s.setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources().getColor(R.color.blue)), 0, s.length(),
						SpannableString.SPAN_INCLUSIVE_INCLUSIVE); 
				c = s;
			}else if("2".equals(status)) {
				SpannableString s = new SpannableString("已打款");
				s.setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources().getColor(R.color.red)), 0, s.length(),
						SpannableString.SPAN_INCLUSIVE_INCLUSIVE); 
				c = s;
			}else if("3".equals(status)) {
				SpannableString s = new SpannableString("未通过");
				s.setSpan(new ForegroundColorSpan(PcddApplication.getInstance().getResources().getColor(R.color.green)), 0, s.length(),
						SpannableString.SPAN_INCLUSIVE_INCLUSIVE); 
				c = s;
			}
			return c;
		}
	}
}
