/*
 * Creates the value on the first get() call and returns that same value afterwards, using
 * double-checked locking so concurrent callers share one instance.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

final class LazyProvider<T> implements Provider<T> {
  // Sentinel marking that the value has not been created yet.
  private static final Object UNINITIALIZED = new Object();
  private volatile Object value = UNINITIALIZED;
  private volatile Provider<T> provider;

  LazyProvider(ComponentFactory<T> factory, ComponentContainer container) {
    this.provider = zzk.zza(factory, container);
  }

  @Override
  public final T get() {
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          result = provider.get();
          value = result;
          // Cleared once the value is stored, since later calls return before reaching it.
          provider = null;
        }
      }
    }
    return (T) result;
  }
}
