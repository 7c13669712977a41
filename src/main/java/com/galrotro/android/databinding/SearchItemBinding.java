package com.galrotro.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.TrackingHeartButton;
import com.galrotro.android.ui.views.autocomplete.SearchItemView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the five child views of one SearchItemView row. Each is assigned once in the constructor
 * and never reassigned.
 */
public final class SearchItemBinding implements ViewBinding {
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
   * The last two arguments are both GalroTroTextView. Swapping description and title still
   * compiles but binds the wrong views.
   */
  public SearchItemBinding(@NonNull SearchItemView rootView,
      @NonNull TrackingHeartButton buttonTrack, @NonNull ImageView image,
      @NonNull LinearLayout layoutTextContainer, @NonNull GalroTroTextView textDescription,
      @NonNull GalroTroTextView textTitle) {
    this.buttonTrack = buttonTrack;
    this.image = image;
    this.layoutTextContainer = layoutTextContainer;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }
}
