/*
 * Derives the type from the hash code of the simple class name, so classes with the same simple
 * name share a type.
 */
package com.rr.biz.common.ui.viewmodel;

public abstract class ViewModel implements IViewModel {
    @Override
    public int getType() {
        return getClass().getSimpleName().hashCode();
    }
}
