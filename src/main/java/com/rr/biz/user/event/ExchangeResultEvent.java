/*
 * Marker event with no fields; only its type carries meaning.
 */
package com.rr.biz.user.event;

public class ExchangeResultEvent {
}
