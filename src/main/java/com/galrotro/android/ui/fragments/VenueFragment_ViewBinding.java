/*
 * Binds a VenueFragment to its venue layout, in which several views are optional. The events list,
 * coordinator, app bar, toolbar and header must exist. The scroll content, status bar background,
 * venue name and location, overflow button and collapsing toolbar may be absent, and their fields
 * then stay null. Only the overflow button gets a click listener, and only when it is present, so
 * unbind checks for it before detaching.
 */
package com.galrotro.android.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrotro.android.R;
import com.galrotro.android.ui.views.VenueHeaderView;
import com.galrotro.android.ui.views.omnisearch.OmniSearchView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public class VenueFragment_ViewBinding<T extends VenueFragment> implements Unbinder {
  protected T target;

  /**
   * Stays null when the layout has no overflow menu view, which is why unbind tests it.
   */
  private View venueOverflowView;

  @UiThread
  public VenueFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.eventsListView = Utils.findRequiredViewAsType(source, R.id.events_listview, "field 'eventsListView'", RecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, 2131689736, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, 2131689888, "field 'appBarLayout'", AppBarLayout.class);
    target.omniSearchView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'omniSearchView'", OmniSearchView.class);
    target.content = Utils.findOptionalViewAsType(source, R.id.layout_scroll, "field 'content'", NestedScrollView.class);
    // A plain findViewById returns null rather than throwing when the id is absent, so this field
    // may be null.
    target.statusbarBackground = source.findViewById(R.id.statusbar_background);
    target.venueName = Utils.findOptionalViewAsType(source, R.id.venue_name, "field 'venueName'", GalroTroTextView.class);
    target.venueLocation = Utils.findOptionalViewAsType(source, R.id.venue_location, "field 'venueLocation'", GalroTroTextView.class);
    view = source.findViewById(R.id.overflow_menu);
    target.venueOverflow = Utils.castView(view, R.id.overflow_menu, "field 'venueOverflow'", ImageButton.class);
    // The listener is attached only to a view that was found. Without this guard,
    // setOnClickListener would be called on null.
    if (view != null) {
      venueOverflowView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public final void doClick(View p0) {
          target.onVenueOverflowButtonClicked();
        }
      });
    }
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", VenueHeaderView.class);
    target.collapsingToolbarLayout = Utils.findOptionalViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.eventsListView = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.omniSearchView = null;
    target.content = null;
    target.statusbarBackground = null;
    target.venueName = null;
    target.venueLocation = null;
    target.venueOverflow = null;
    target.header = null;
    target.collapsingToolbarLayout = null;

    // Mirrors the constructor's guard: nothing was attached when the overflow view was absent.
    if (venueOverflowView != null) {
      venueOverflowView.setOnClickListener(null);
      venueOverflowView = null;
    }

    this.target = null;
  }
}
