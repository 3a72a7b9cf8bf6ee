// Stand-in for Firebase / Play services tasks (not served for this support-library app): only the members this app calls.
package com.google.android.gms.tasks;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/** The outcome of an asynchronous operation. */
public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** @throws IllegalStateException if the task is not complete or has failed */
    public abstract TResult getResult();

    @Nullable
    public abstract Exception getException();

    /** The listener is called on the main thread once the task is complete. */
    @NonNull
    public abstract Task<TResult> addOnCompleteListener(@NonNull OnCompleteListener<TResult> listener);
}
