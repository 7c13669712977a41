package com.galrotro.event.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galrotro.android.event.ga.filters.GAListingFilterSwitchView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binds a GAListingFilterSwitchView root to its title, body, switch and more button; fields are
 * final and set once.
 */
public final class ViewListingFilterSwitchBinding implements ViewBinding {
  @NonNull
  private final GAListingFilterSwitchView rootView;

  @NonNull
  public final GalroTroTextView filterBody;

  @NonNull
  public final GalroTroButton filterMore;

  @NonNull
  public final SwitchMaterial filterSwitch;

  @NonNull
  public final GalroTroTextView filterTitle;

  public ViewListingFilterSwitchBinding(@NonNull GAListingFilterSwitchView rootView,
      @NonNull GalroTroTextView filterBody, @NonNull GalroTroButton filterMore,
      @NonNull SwitchMaterial filterSwitch, @NonNull GalroTroTextView filterTitle) {
    this.rootView = rootView;
    this.filterBody = filterBody;
    this.filterMore = filterMore;
    this.filterSwitch = filterSwitch;
    this.filterTitle = filterTitle;
  }

  /**
   * Returns GAListingFilterSwitchView rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public GAListingFilterSwitchView getRoot() {
    return rootView;
  }
}
