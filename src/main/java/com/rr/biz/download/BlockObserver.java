/*
 * Declares an empty class with no fields or methods.
 */
package com.rr.biz.download;

public class BlockObserver {
}
