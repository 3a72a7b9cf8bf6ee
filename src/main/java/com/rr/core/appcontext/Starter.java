package com.rr.core.appcontext;

import android.content.Context;
import android.content.Intent;

/**
 * Something that can start pages: an activity, a fragment, or the app-wide starter.
 */
public interface Starter {

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

    Context getAttatchContext();

    void transitionAnim(int enterAnim, int exitAnim);
}
