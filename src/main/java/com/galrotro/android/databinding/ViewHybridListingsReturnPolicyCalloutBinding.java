/*
 * Binds an already inflated layout whose root must be a ConstraintLayout; there is no inflate
 * method, so callers pass an existing view to bind. bind requires the learn_more, policy_title and
 * swaps_icon children in that order and throws a NullPointerException naming the first missing id;
 * otherwise it casts the root and builds the binding.
 */
package com.galrotro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewHybridListingsReturnPolicyCalloutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GalroTroTextView policyTitle;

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

  @NonNull
  public static ViewHybridListingsReturnPolicyCalloutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.learn_more;
      // learn_more and swaps_icon must both be ImageViews; a view of another class with either id
      // throws ClassCastException at its assignment.
      ImageView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.policy_title;
      GalroTroTextView policyTitle = ViewBindings.findChildViewById(rootView, id);
      if (policyTitle == null) {
        break missingId;
      }

      id = R.id.swaps_icon;
      ImageView swapsIcon = ViewBindings.findChildViewById(rootView, id);
      if (swapsIcon == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout is detected only after
      // all three children are found.
      return new ViewHybridListingsReturnPolicyCalloutBinding((ConstraintLayout) rootView, learnMore, policyTitle, swapsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
