/*
 * Lets a view model report an int type; ViewModel derives that type from its class name.
 */
package com.rr.biz.common.ui.viewmodel;

public interface IViewModel {
    int getType();
}
