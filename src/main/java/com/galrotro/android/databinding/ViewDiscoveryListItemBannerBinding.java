package com.galrotro.android.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.discovery.content.DiscoveryListItemBannerView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the illustration, logo and title of a discovery banner item.
 */
public final class ViewDiscoveryListItemBannerBinding implements ViewBinding {
  @NonNull
  public final ImageView illustration;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final GalroTroTextView title;

  /**
   * illustration and logo are both ImageView. Passing them in the wrong order compiles but swaps
   * the fields.
   */
  public ViewDiscoveryListItemBannerBinding(@NonNull DiscoveryListItemBannerView rootView,
      @NonNull ImageView illustration, @NonNull ImageView logo, @NonNull GalroTroTextView title) {
    this.illustration = illustration;
    this.logo = logo;
    this.title = title;
  }
}
