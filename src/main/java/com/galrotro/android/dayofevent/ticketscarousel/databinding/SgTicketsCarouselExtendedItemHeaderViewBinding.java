/*
 * Binds a single label and value pair from a view the caller supplies. bind finds label and then
 * value. If either is absent it stops and throws a NullPointerException naming the missing id, so
 * a returned binding always holds both.
 */
package com.galrotro.android.dayofevent.ticketscarousel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * One label and value pair of the extended header. Both are GalroTroTextView, so callers set text
 * on each directly.
 */
public final class SgTicketsCarouselExtendedItemHeaderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView label;

  @NonNull
  public final GalroTroTextView value;

  public SgTicketsCarouselExtendedItemHeaderViewBinding(@NonNull View rootView,
      @NonNull GalroTroTextView label, @NonNull GalroTroTextView value) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketsCarouselExtendedItemHeaderViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw after the block reports the absent child; a
    // missing value leaves it at R.id.value.
    int id;
    missingId: {
      id = R.id.label;
      GalroTroTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = R.id.value;
      GalroTroTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }
      return new SgTicketsCarouselExtendedItemHeaderViewBinding(rootView, label, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
