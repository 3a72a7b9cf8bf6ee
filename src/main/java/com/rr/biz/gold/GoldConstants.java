/*
 * TIME_INTERVAL is 14,400 seconds; the other two are millisecond offsets of 20 and 21 hours.
 */
package com.rr.biz.gold;

public interface GoldConstants {

	int TIME_INTERVAL = 4 * 60 * 60;
	int TIME_8_HOUR = 20 * 60 * 60 * 1000;
	int TIME_9_HOUR =  21 * 60 * 60 * 1000;
}
