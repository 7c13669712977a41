/*
 * View binding for the NFL authenticated explainer layout: inflate() builds the view tree and
 * passes it to bind(), which finds the required ok_got_it button and wraps it together with the
 * root.
 */
package com.galrotro.android.nfl_authenticated.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class FragmentNflAuthenticatedExplainerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final GalroTroButton okGotIt;

  public FragmentNflAuthenticatedExplainerBinding(ConstraintLayout rootView,
      GalroTroButton okGotIt) {
    this.rootView = rootView;
    this.okGotIt = okGotIt;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentNflAuthenticatedExplainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself rather than the parent, and bind needs
    // that root. The view is attached by hand below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nfl_authenticated_explainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNflAuthenticatedExplainerBinding bind(View rootView) {
    int id;
    // On a missing view the code breaks out of this labelled block with id still set, so the error
    // below can name the absent resource.
    missingId: {
      id = R.id.ok_got_it;
      GalroTroButton okGotIt = ViewBindings.findChildViewById(rootView, id);
      if (okGotIt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentNflAuthenticatedExplainerBinding((ConstraintLayout) rootView, okGotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
