/*
 * Declares an empty NoticeActivity class with no members.
 */
package com.rr.hitube.notice.ui;

public class NoticeActivity {
}
