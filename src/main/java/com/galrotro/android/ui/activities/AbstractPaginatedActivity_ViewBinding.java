/*
 * Adds bindings for the pager root and the pager on top of the base bindings. Both are required,
 * so a layout missing either fails at bind time.
 */
package com.galrotro.android.ui.activities;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

public class AbstractPaginatedActivity_ViewBinding<T extends AbstractPaginatedActivity> extends BaseFragmentActivity_ViewBinding<T> {
  @UiThread
  public AbstractPaginatedActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.pagerRoot = Utils.findRequiredViewAsType(source, 2131689721, "field 'pagerRoot'", FrameLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, 2131689722, "field 'pager'", ViewPager.class);
  }

  @Override public void unbind() {
    // Read before super.unbind, because the base class clears this.target.
    T target = this.target;

    super.unbind();

    target.pagerRoot = null;
    target.pager = null;
  }
}
