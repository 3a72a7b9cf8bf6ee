/*
 * Declares a runJs instance method whose body does no work.
 */
package com.rr.hitube.utils;

public class NashornUril {
    public void runJs(){}
}
