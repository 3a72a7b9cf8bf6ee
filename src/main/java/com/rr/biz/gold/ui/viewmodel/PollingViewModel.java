/*
 * Empty class: it declares no fields or methods and carries no data.
 */
package com.rr.biz.gold.ui.viewmodel;

public class PollingViewModel {
}
