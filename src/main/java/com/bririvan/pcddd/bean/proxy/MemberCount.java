/*
 * Carries four integer counters from a JSON response (totalcount, todaycount, weekday and
 * monthcount). Each stays 0 when the payload does not set it, as int fields default to 0.
 */
package com.bririvan.pcddd.bean.proxy;

import com.bririvan.pcddd.bean.base.BaseJson;

public class MemberCount extends BaseJson {
	private int totalcount;
	private int todaycount;
	private int  weekday ;
	private int  monthcount ;

	public int getTotalcount() {
		return totalcount;
	}

	public void setTotalcount(int totalcount) {
		this.totalcount = totalcount;
	}

	public int getTodaycount() {
		return todaycount;
	}

	public void setTodaycount(int todaycount) {
		this.todaycount = todaycount;
	}

	public int getWeekday() {
		return weekday;
	}

	public void setWeekday(int weekday) {
		this.weekday = weekday;
	}

	public int getMonthcount() {
		return monthcount;
	}

	public void setMonthcount(int monthcount) {
		this.monthcount = monthcount;
	}
}
