/*
 * Looks up the activity's title bar, letter bar and country list by id and stores them in its
 * fields. ButterKnife.bind(this) in PhoneCodeActivity.onCreate creates it with the window's decor
 * view as source, and each lookup throws if its view is missing or of another type.
 */
package com.rr.biz.setting.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rr.biz.setting.R;
import com.rr.biz.setting.widget.LetterListView;
import com.rr.core.widget.titlebar.TitleBar;

public class PhoneCodeActivity_ViewBinding<T extends PhoneCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PhoneCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", TitleBar.class);
    target.letterListView = Utils.findRequiredViewAsType(source, R.id.lv_city_letter, "field 'letterListView'", LetterListView.class);
    target.mCityLit = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'mCityLit'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.letterListView = null;
    target.mCityLit = null;

    this.target = null;
  }
}
