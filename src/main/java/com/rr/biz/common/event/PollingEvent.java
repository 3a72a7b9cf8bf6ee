package com.rr.biz.common.event;

/**
 * Posted on every tick of the gold-task polling loop.
 */
public class PollingEvent {
}
