package com.galrotro.event.view.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding for the listings swaps callout: a ConstraintLayout root holding a policy title and
 * a policy body.
 */
public final class ViewListingsSwapsCalloutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final GalroTroTextView policyBody;

  public final GalroTroTextView policyTitle;

  public ViewListingsSwapsCalloutBinding(ConstraintLayout rootView,
      GalroTroTextView policyBody, GalroTroTextView policyTitle) {
    this.rootView = rootView;
    this.policyBody = policyBody;
    this.policyTitle = policyTitle;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
