/*
 * Binding for a filter row with a title, a body text and a SwitchMaterial toggle. bind only wraps
 * a view that has already been inflated: it looks up the three children in nested checks and
 * builds the binding only when all of them are present.
 */
package com.galrotro.event.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewHybridListingFilterSwitchBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView filterBody;

  @NonNull
  public final SwitchMaterial filterSwitch;

  @NonNull
  public final GalroTroTextView filterTitle;

  /**
   * Arguments are stored as given without any checks; bind is the path that makes sure each one
   * was actually found.
   */
  public ViewHybridListingFilterSwitchBinding(@NonNull View rootView,
      @NonNull GalroTroTextView filterBody, @NonNull SwitchMaterial filterSwitch,
      @NonNull GalroTroTextView filterTitle) {
    this.rootView = rootView;
    this.filterBody = filterBody;
    this.filterSwitch = filterSwitch;
    this.filterTitle = filterTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHybridListingFilterSwitchBinding bind(@NonNull View rootView) {
    // Lookup order is body, switch, then title, and id always holds the one being tried, so on
    // failure the message names the first missing view.
    int id = R.id.filter_body;
    GalroTroTextView filterBody = ViewBindings.findChildViewById(rootView, id);
    if (filterBody != null) {
      id = R.id.filter_switch;
      SwitchMaterial filterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterSwitch != null) {
        id = R.id.filter_title;
        GalroTroTextView filterTitle = ViewBindings.findChildViewById(rootView, id);
        if (filterTitle != null) {
          return new ViewHybridListingFilterSwitchBinding(rootView, filterBody, filterSwitch, filterTitle);
        }
      }
    }
    // Reached only after a lookup returned null; the full resource name of the failing id is
    // appended to the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
