package com.galrotro.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.TrackingHeartButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binding for one autocomplete row. It holds the track heart button, the image, and a container
 * with the title and description.
 */
public final class AutocompleteItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TrackingHeartButton buttonTrack;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout layoutTextContainer;

  @NonNull
  public final GalroTroTextView textDescription;

  @NonNull
  public final GalroTroTextView textTitle;

  /**
   * Every view is stored as given, and none may be null.
   */
  public AutocompleteItemBinding(@NonNull View rootView,
      @NonNull TrackingHeartButton buttonTrack, @NonNull ImageView image,
      @NonNull LinearLayout layoutTextContainer, @NonNull GalroTroTextView textDescription,
      @NonNull GalroTroTextView textTitle) {
    this.rootView = rootView;
    this.buttonTrack = buttonTrack;
    this.image = image;
    this.layoutTextContainer = layoutTextContainer;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
