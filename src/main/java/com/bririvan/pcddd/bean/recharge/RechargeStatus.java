/*
 * Holds a single curtime string from the response. The field is public, so it can be read or set
 * directly as well as through the accessors.
 */
package com.bririvan.pcddd.bean.recharge;

import com.bririvan.pcddd.bean.base.BaseJson;

public class RechargeStatus extends BaseJson {
	
	public String curtime;

	public String getCurtime() {
		return curtime;
	}

	public void setCurtime(String curtime) {
		this.curtime = curtime;
	}
	
}
