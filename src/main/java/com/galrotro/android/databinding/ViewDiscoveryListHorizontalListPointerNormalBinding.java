package com.galrotro.android.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalListPointerNormalView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the image and title text of a horizontal list pointer.
 */
public final class ViewDiscoveryListHorizontalListPointerNormalBinding implements ViewBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final GalroTroTextView textTitle;

  public ViewDiscoveryListHorizontalListPointerNormalBinding(
      @NonNull DiscoveryListHorizontalListPointerNormalView rootView, @NonNull ImageView image,
      @NonNull GalroTroTextView title) {
    // The parameter is named title, but the field is textTitle. Code reading the view must use
    // textTitle.
    this.image = image;
    this.textTitle = title;
  }
}
