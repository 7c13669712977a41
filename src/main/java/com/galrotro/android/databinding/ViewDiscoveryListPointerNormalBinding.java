package com.galrotro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryListPointerNormalView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the pointer row's image, title and overlay views. Each field is final and non-null, so
 * callers use them without null checks.
 */
public final class ViewDiscoveryListPointerNormalBinding implements ViewBinding {
  @NonNull
  public final ImageView imageListPointer;

  @NonNull
  public final GalroTroTextView textTitle;

  @NonNull
  public final View viewOverlay;

  public ViewDiscoveryListPointerNormalBinding(
      @NonNull DiscoveryListPointerNormalView rootView, @NonNull ImageView imageListPointer,
      @NonNull GalroTroTextView textTitle, @NonNull View viewOverlay) {
    this.imageListPointer = imageListPointer;
    this.textTitle = textTitle;
    this.viewOverlay = viewOverlay;
  }
}
