/*
 * Connects a ListingHeaderView to its child views: it finds the title and deal-label fields. For
 * the score help, filter and close buttons it both stores the button and sets a debounced click
 * listener that calls the matching handler. All five lookups are required, so a layout missing any
 * of these ids, or holding the wrong type, throws during construction. unbind nulls the fields,
 * removes the three listeners and drops the target; a second call throws.
 */
package com.galrotro.android.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ListingHeaderView_ViewBinding<T extends ListingHeaderView> implements Unbinder {
  protected T target;

  /**
   * These three stored views exist so that unbind can clear their listeners.
   */
  private View view2131690380;

  private View view2131690381;

  private View view2131690378;

  @UiThread
  public ListingHeaderView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, 2131690377, "field 'title'", TextView.class);
    // Each button is found once and then cast to the field type, so the same object backs both the
    // field and the click listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, 2131690380, "field 'scoreHelp' and method 'onScoreHelpClick'");
    target.scoreHelp = Utils.castView(view, 2131690380, "field 'scoreHelp'", ImageButton.class);
    view2131690380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScoreHelpClick();
      }
    });
    target.listingDeal = Utils.findRequiredViewAsType(source, 2131690379, "field 'listingDeal'", TextView.class);
    view = Utils.findRequiredView(source, 2131690381, "field 'filter' and method 'onFilterClick'");
    target.filter = Utils.castView(view, 2131690381, "field 'filter'", ImageButton.class);
    view2131690381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
    view = Utils.findRequiredView(source, 2131690378, "field 'close' and method 'onCloseClick'");
    target.close = Utils.castView(view, 2131690378, "field 'close'", ImageButton.class);
    view2131690378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.scoreHelp = null;
    target.listingDeal = null;
    target.filter = null;
    target.close = null;

    // No null checks are needed here, because the constructor either stored all three views or
    // threw.
    view2131690380.setOnClickListener(null);
    view2131690380 = null;
    view2131690381.setOnClickListener(null);
    view2131690381 = null;
    view2131690378.setOnClickListener(null);
    view2131690378 = null;

    this.target = null;
  }
}
