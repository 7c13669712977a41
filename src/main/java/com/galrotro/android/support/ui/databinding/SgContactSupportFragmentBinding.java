/*
 * Plain holder for the contact-support fragment's root ConstraintLayout, its bottom-sheet layout
 * and its title text view. The constructor only assigns the three fields it is given.
 */
package com.galrotro.android.support.ui.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgContactSupportFragmentBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout layoutBottomSheet;

  public final GalroTroTextView supportTitle;

  public SgContactSupportFragmentBinding(ConstraintLayout rootView,
      ConstraintLayout layoutBottomSheet, GalroTroTextView supportTitle) {
    this.rootView = rootView;
    this.layoutBottomSheet = layoutBottomSheet;
    this.supportTitle = supportTitle;
  }
}
