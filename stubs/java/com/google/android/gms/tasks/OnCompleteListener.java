// Stand-in for Firebase / Play services tasks (not served for this support-library app): only the members this app calls.
package com.google.android.gms.tasks;

import android.support.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
