/*
 * Inflates the contact-support method-selection layout without attaching it to the parent, then
 * wraps the root and its required compose view in a binding. The single required child is looked
 * up by id; the binding is returned only if that lookup succeeds, and otherwise the method throws
 * naming the missing resource.
 */
package com.galrotro.android.support.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;
import com.galrotro.android.compose.view.core.SgComposeView;

public final class SgContactSupportSelectMethodFragmentBinding {
  public final ConstraintLayout rootView;

  public final SgComposeView composeActions;

  public SgContactSupportSelectMethodFragmentBinding(ConstraintLayout rootView,
      SgComposeView composeActions) {
    this.rootView = rootView;
    this.composeActions = composeActions;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SgContactSupportSelectMethodFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    // Passing false keeps the new view detached, so the caller decides when to add getRoot to the
    // hierarchy.
    View root = inflater.inflate(R.layout.sg_contact_support_select_method_fragment, parent, false);
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below. id holds
    // the id that was last tried, so the message can name it.
    missingId: {
      id = R.id.compose_actions;
      SgComposeView composeActions = (SgComposeView) ViewBindings.findChildViewById(root, id);
      if (composeActions == null) {
        break missingId;
      }

      return new SgContactSupportSelectMethodFragmentBinding((ConstraintLayout) root,
          composeActions);
    }
    // getResourceName gives the full package:id/compose_actions form, which makes the failure easy
    // to trace in logs.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
