/*
 * Inflates or binds the listings swaps callout layout and exposes its ConstraintLayout root with
 * the policy title and body text views. inflate() builds the tree and hands it to bind(), which
 * throws if a required child is absent.
 */
package com.galrotro.event.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import com.galrotro.android.ui.widgets.GalroTroTextView;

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

  public static ViewListingsSwapsCalloutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false uses parent only for layout params, and the root is attached by hand below, so
    // bind() gets the inflated root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_listings_swaps_callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewListingsSwapsCalloutBinding bind(View rootView) {
    int id;
    // id always holds the ID looked up last, so the error names the first child that is missing.
    missingId: {
      id = R.id.policy_body;
      GalroTroTextView policyBody = ViewBindings.findChildViewById(rootView, id);
      if (policyBody == null) {
        break missingId;
      }

      id = R.id.policy_title;
      GalroTroTextView policyTitle = ViewBindings.findChildViewById(rootView, id);
      if (policyTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewListingsSwapsCalloutBinding((ConstraintLayout) rootView, policyBody, policyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
