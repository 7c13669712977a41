/*
 * Binding for a bottom sheet header with a handle view and a title text view. inflate attaches the
 * layout to the given parent and then binds the parent itself, so rootView is the parent passed
 * in, not a newly created view.
 */
package com.galrotro.event.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewHybridBottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View handle;

  @NonNull
  public final GalroTroTextView title;

  public ViewHybridBottomSheetHeaderBinding(@NonNull View rootView, @NonNull View handle,
      @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.handle = handle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHybridBottomSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Because parent is non-null, this two-argument inflate attaches the new views to it; the
    // returned view is ignored and the lookups below search parent.
    inflater.inflate(R.layout.view_hybrid_bottom_sheet_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHybridBottomSheetHeaderBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the exception names the first view not found; a missing
    // handle means the title is never searched for.
    int id = R.id.handle;
    View handle = ViewBindings.findChildViewById(rootView, id);
    if (handle != null) {
      id = R.id.title;
      GalroTroTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title != null) {
        return new ViewHybridBottomSheetHeaderBinding(rootView, handle, title);
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
