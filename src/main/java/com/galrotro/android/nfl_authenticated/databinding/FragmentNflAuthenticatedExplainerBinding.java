package com.galrotro.android.nfl_authenticated.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;

public final class FragmentNflAuthenticatedExplainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final GalroTroButton okGotIt;

  /**
   * Both views are captured once here; the fields are final, so rebinding needs a new instance.
   */
  public FragmentNflAuthenticatedExplainerBinding(ConstraintLayout rootView,
      GalroTroButton okGotIt) {
    this.rootView = rootView;
    this.okGotIt = okGotIt;
  }

  /**
   * The root is the ConstraintLayout passed in, never a new view.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

}
