/*
 * Binds the empty-listings layout, whose root is a ContentLoadingFrameLayout. bind requires a
 * no_tickets_empty_text child, then casts the root and stores it both as rootView and as
 * noTicketsWrap.
 */
package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.ContentLoadingFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewListingNoTicketsBinding implements ViewBinding {
  @NonNull
  public final ContentLoadingFrameLayout rootView;

  @NonNull
  public final ContentLoadingFrameLayout noTicketsWrap;

  public ViewListingNoTicketsBinding(@NonNull ContentLoadingFrameLayout rootView,
      @NonNull GalroTroTextView noTicketsEmptyText,
      @NonNull ContentLoadingFrameLayout noTicketsWrap) {
    this.rootView = rootView;
    this.noTicketsWrap = noTicketsWrap;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListingNoTicketsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text lookup runs before the cast, so a missing text view throws the missing-view
      // NullPointerException even when the root type is also wrong.
      id = R.id.no_tickets_empty_text;
      GalroTroTextView noTicketsEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (noTicketsEmptyText == null) {
        break missingId;
      }

      // Same object as rootView. The outer list binding reaches this view by looking up
      // no_tickets_wrap.
      ContentLoadingFrameLayout noTicketsWrap = (ContentLoadingFrameLayout) rootView;

      return new ViewListingNoTicketsBinding((ContentLoadingFrameLayout) rootView, noTicketsEmptyText, noTicketsWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
