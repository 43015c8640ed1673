/*
 * Lists the payment channels returned in result, one Data per channel, with ids, flags, minimum
 * and maximum amounts, and several key and id fields typed as Object. Data implements
 * Serializable, so an instance can be written through Java serialization, for example as an Intent
 * extra. getPaytypeIcon picks a drawable from the channel title.
 */
package com.bririvan.pcddd.bean.recharge;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.base.BaseJson;
import com.bririvan.pcddd.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class PayType extends BaseJson<PayType.Data> {
	private List<Data> result;

	public List<Data> getResult() {
		return result;
	}

	public void setResult(List<Data> result) {
		this.result = result;
	}

	public static class Data implements Serializable {
		private int ResolveType;
		private int id;
		private int type;
		private String title;
		private String ReceivableAccount;
		/**
		 * The Object-typed fields hold whatever the JSON parser produces for that value, possibly
		 * null. Callers must check the runtime type before casting.
		 */
		private Object MD5Key;
		private Object PartnerID;
		private Object AppId;
		private Object AppSecret;
		/**
		 * The int flags are stored as received; this class gives no meaning to their values.
		 */
		private int IsEffective;
		private Object KfAppId;
		private Object KfAppSecret;
		private String KfPartnerID;
		private Object KfMD5Key;
		private int IsSdkEffective;
		private int IsEnableWap;
		/**
		 * Amount limits are doubles, and no check here keeps min_paymoney at or below
		 * max_paymoney.
		 */
		private double min_paymoney;
		private double max_paymoney;

		public double getMin_paymoney() {
			return min_paymoney;
		}

		public void setMin_paymoney(double min_paymoney) {
			this.min_paymoney = min_paymoney;
		}

		public double getMax_paymoney() {
			return max_paymoney;
		}

		public void setMax_paymoney(double max_paymoney) {
			this.max_paymoney = max_paymoney;
		}

		public int getResolveType() {
			return ResolveType;
		}

		public void setResolveType(int resolveType) {
			ResolveType = resolveType;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getReceivableAccount() {
			return ReceivableAccount;
		}

		public void setReceivableAccount(String ReceivableAccount) {
			this.ReceivableAccount = ReceivableAccount;
		}

		public Object getMD5Key() {
			return MD5Key;
		}

		public void setMD5Key(Object MD5Key) {
			this.MD5Key = MD5Key;
		}

		public Object getPartnerID() {
			return PartnerID;
		}

		public void setPartnerID(Object PartnerID) {
			this.PartnerID = PartnerID;
		}

		public Object getAppId() {
			return AppId;
		}

		public void setAppId(Object AppId) {
			this.AppId = AppId;
		}

		public Object getAppSecret() {
			return AppSecret;
		}

		public void setAppSecret(Object AppSecret) {
			this.AppSecret = AppSecret;
		}

		public int getIsEffective() {
			return IsEffective;
		}

		public void setIsEffective(int IsEffective) {
			this.IsEffective = IsEffective;
		}

		public Object getKfAppId() {
			return KfAppId;
		}

		public void setKfAppId(Object KfAppId) {
			this.KfAppId = KfAppId;
		}

		public Object getKfAppSecret() {
			return KfAppSecret;
		}

		public void setKfAppSecret(Object KfAppSecret) {
			this.KfAppSecret = KfAppSecret;
		}

		public String getKfPartnerID() {
			return KfPartnerID;
		}

		public void setKfPartnerID(String KfPartnerID) {
			this.KfPartnerID = KfPartnerID;
		}

		public Object getKfMD5Key() {
			return KfMD5Key;
		}

		public void setKfMD5Key(Object KfMD5Key) {
			this.KfMD5Key = KfMD5Key;
		}

		public int getIsSdkEffective() {
			return IsSdkEffective;
		}

		public void setIsSdkEffective(int IsSdkEffective) {
			this.IsSdkEffective = IsSdkEffective;
		}

		public int getIsEnableWap() {
			return IsEnableWap;
		}

		public void setIsEnableWap(int IsEnableWap) {
			this.IsEnableWap = IsEnableWap;
		}

		/**
		 * Returns 0 when title is null or empty, or when its first two characters match none of
		 * the four prefixes. 0 is never a valid Android resource id, so callers must test for it
		 * before using the value.
		 */
		public int getPaytypeIcon() {
			int paytypeIcon = 0;
			if(!StringUtils.isEmpty(title)){
				// Math.min keeps substring from throwing on a one-character title: "Q" stays "Q"
				// and matches nothing, while "QQ…" becomes "QQ". The local title shadows the
				// field.
				String title = this.title.substring(0, Math.min(2, this.title.length()));
				// Matching is exact and case-sensitive on the two-character prefix, so "qq…" does
				// not match, and a title beginning with "微信" takes this branch whatever follows.
				if(title.equals("微信")) {
					paytypeIcon =R.drawable.img_cz_xx_weixin;
					return paytypeIcon;
				}else if (title.equals("支付")){
					paytypeIcon = R.drawable.img_cz_xx_zhifubao;
					return paytypeIcon;
				}else if (title.equals("银行")){
					paytypeIcon = R.drawable.img_cz_xx_yinhangzhuanzhang;
					return paytypeIcon;
				}else if (title.equals("QQ")){
					paytypeIcon = R.drawable.img_cz_xx_qq;
					return paytypeIcon;
				}
			}
			return paytypeIcon;
		}
	}
}
