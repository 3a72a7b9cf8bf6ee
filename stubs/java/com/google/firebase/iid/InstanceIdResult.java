// Stand-in for Firebase / Play services tasks (not served for this support-library app): only the members this app calls.
package com.google.firebase.iid;

import android.support.annotation.NonNull;

public interface InstanceIdResult {
    @NonNull
    String getId();

    @NonNull
    String getToken();
}
