/*
 * Declares the NoticeApi interface; it declares no methods.
 */
package com.rr.hitube.notice.api;

public interface NoticeApi {
}
