/*
 * Gives typed access to the single header text view of a layout. inflate attaches the layout to
 * the given parent and binds that parent, so getRoot returns the parent, not the inflated header.
 */
package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgeTicketsListVerticalHeaderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView textHeader;

  public SgeTicketsListVerticalHeaderViewBinding(@NonNull View rootView,
      @NonNull GalroTroTextView textHeader) {
    this.rootView = rootView;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsListVerticalHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate returns parent here because a root is given; that return value is ignored and bind
    // uses parent directly.
    inflater.inflate(R.layout.sge_tickets_list_vertical_header_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SgeTicketsListVerticalHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup. If no child subtree of rootView holds text_header, or rootView is
      // not a ViewGroup, the search returns null and bind throws a NullPointerException naming
      // text_header.
      id = R.id.text_header;
      GalroTroTextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      return new SgeTicketsListVerticalHeaderViewBinding(rootView, textHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
