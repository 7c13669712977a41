package com.galrotro.event.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binding for a filter row with a title, body text and a SwitchMaterial. filterBody and
 * filterTitle share a type, so constructor order decides which is which.
 */
public final class ViewHybridListingFilterSwitchBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView filterBody;

  @NonNull
  public final SwitchMaterial filterSwitch;

  @NonNull
  public final GalroTroTextView filterTitle;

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

}
