/*
 * Integer codes for daily task kinds, numbered 1 to 4.
 */
package com.rr.biz.gold;

public interface DailyType {
	int WITHDRAW_CASH = 1;
	int ENTER = 2;
	int WATCH = 3;
	int SHARE = 4;
}
