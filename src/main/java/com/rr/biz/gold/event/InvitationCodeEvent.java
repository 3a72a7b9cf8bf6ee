/*
 * Empty class with no fields or methods.
 */
package com.rr.biz.gold.event;

public class InvitationCodeEvent {

}
