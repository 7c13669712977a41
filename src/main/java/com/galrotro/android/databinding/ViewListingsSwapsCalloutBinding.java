/*
 * Inflates the swaps policy callout and wires its views in the same method, without a separate
 * bind. The root is inflated detached, optionally added to parent, and then searched with
 * root.findViewById for four required ids. Only after all four are found is the root cast to
 * ConstraintLayout and the binding built.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewListingsSwapsCalloutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GalroTroTextView policyBody;

  @NonNull
  public final GalroTroTextView policyTitle;

  public ViewListingsSwapsCalloutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView learnMore, @NonNull GalroTroTextView policyBody,
      @NonNull GalroTroTextView policyTitle, @NonNull ImageView swapsIcon) {
    this.rootView = rootView;
    this.policyBody = policyBody;
    this.policyTitle = policyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListingsSwapsCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without adding
    // the view. parent may be null only when attachToParent is false, since addView is called on
    // it otherwise.
    View root = inflater.inflate(R.layout.view_listings_swaps_callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.learn_more;
      // root.findViewById searches root itself and all of its descendants for the id.
      ImageView learnMore = root.findViewById(id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.policy_body;
      GalroTroTextView policyBody = root.findViewById(id);
      if (policyBody == null) {
        break missingId;
      }

      id = R.id.policy_title;
      GalroTroTextView policyTitle = root.findViewById(id);
      if (policyTitle == null) {
        break missingId;
      }

      id = R.id.swaps_icon;
      ImageView swapsIcon = root.findViewById(id);
      if (swapsIcon == null) {
        break missingId;
      }

      // The cast runs only after all four ids are found, so a root of another type throws
      // ClassCastException even though every child is present.
      return new ViewListingsSwapsCalloutBinding((ConstraintLayout) root, learnMore, policyBody,
          policyTitle, swapsIcon);
    }
    // When attachToParent was true, root is already inside parent by now, so this exception leaves
    // it attached.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
