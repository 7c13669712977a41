package com.galrotro.android.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Title and body row. Both text fields share a type, and the constructor takes the body before the
 * title, so a mix-up still compiles.
 */
public final class ViewListingRemediationTextBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView textRemediationBody;

  @NonNull
  public final GalroTroTextView textRemediationTitle;

  public ViewListingRemediationTextBinding(@NonNull View rootView,
      @NonNull GalroTroTextView textRemediationBody, @NonNull GalroTroTextView textRemediationTitle,
      @NonNull Space titleSpacer) {
    this.rootView = rootView;
    this.textRemediationBody = textRemediationBody;
    this.textRemediationTitle = textRemediationTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
