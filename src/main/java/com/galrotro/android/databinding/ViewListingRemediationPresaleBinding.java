package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Presale row. The constructor arguments follow name order: body, icon, title. Both text views
 * share a type, so swapping them compiles but binds them the wrong way round.
 */
public final class ViewListingRemediationPresaleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView presaleBody;

  @NonNull
  public final RoundedCornerImageView presaleIcon;

  @NonNull
  public final GalroTroTextView presaleTitle;

  public ViewListingRemediationPresaleBinding(@NonNull View rootView,
      @NonNull GalroTroTextView presaleBody, @NonNull RoundedCornerImageView presaleIcon,
      @NonNull GalroTroTextView presaleTitle) {
    this.rootView = rootView;
    this.presaleBody = presaleBody;
    this.presaleIcon = presaleIcon;
    this.presaleTitle = presaleTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
