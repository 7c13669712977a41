/*
 * Binds five view fields of a TabbedTrackingFragment from a root view: a status bar view, a
 * floating action button, a search view, a tab layout and a pager. Unbind then sets all five to
 * null, so the fragment keeps no view references afterwards. Binding happens once in the
 * constructor, and unbind works only once, since it also drops the target reference.
 */
package com.galrotro.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.omnisearch.OmniSearchView;

public class TabbedTrackingFragment_ViewBinding<T extends TabbedTrackingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TabbedTrackingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Looked up as a plain View, so only its presence is checked, not its type.
    target.viewStatusBar = Utils.findRequiredView(source, 2131689884, "field 'viewStatusBar'");
    target.fab = Utils.findRequiredViewAsType(source, 2131690015, "field 'fab'", FloatingActionButton.class);
    // The search view is found under the toolbar id.
    target.omniSearchView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'omniSearchView'", OmniSearchView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, 2131690014, "field 'tabLayout'", TabLayout.class);
    target.trackingPager = Utils.findRequiredViewAsType(source, 2131690013, "field 'trackingPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewStatusBar = null;
    target.fab = null;
    target.omniSearchView = null;
    target.tabLayout = null;
    target.trackingPager = null;

    this.target = null;
  }
}
