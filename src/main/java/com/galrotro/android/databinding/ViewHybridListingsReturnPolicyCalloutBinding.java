package com.galrotro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewHybridListingsReturnPolicyCalloutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GalroTroTextView policyTitle;

  /**
   * Only policyTitle is kept. learnMore and swapsIcon are taken but not stored. Both are
   * ImageViews, so the compiler would not catch them being swapped.
   */
  public ViewHybridListingsReturnPolicyCalloutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView learnMore, @NonNull GalroTroTextView policyTitle,
      @NonNull ImageView swapsIcon) {
    this.rootView = rootView;
    this.policyTitle = policyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
