/*
 * Binds the activity_ada_warning layout to typed fields. inflate builds the view tree detached,
 * optionally attaches it, and passes its root to bind. bind finds six required children by id and
 * stops at the first one that is missing. The root must be a ScrollView.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroCheckBox;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ActivityAdaWarningBinding implements ViewBinding {
  /**
   * Set from the cast in bind, so getRoot() returns the same view bind was given, typed as
   * ScrollView.
   */
  private final ScrollView rootView;

  public final GalroTroCheckBox ack;

  public final ImageView adaWarningClose;

  public final GalroTroTextView agreeToTerms;

  public final View background;

  public final GalroTroButton continueToCheckout;

  public final View viewDivider;

  public ActivityAdaWarningBinding(ScrollView rootView, GalroTroCheckBox ack,
      ImageView adaWarningClose, GalroTroTextView agreeToTerms,
      View background, GalroTroButton continueToCheckout,
      View viewDivider) {
    this.rootView = rootView;
    this.ack = ack;
    this.adaWarningClose = adaWarningClose;
    this.agreeToTerms = agreeToTerms;
    this.background = background;
    this.continueToCheckout = continueToCheckout;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdaWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is returned detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdaWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_ada_warning, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this line throw NullPointerException, so
      // callers must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdaWarningBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view; for
    // example, with background and view_divider both absent, the message names background.
    missingId: {
      id = R.id.ack;
      GalroTroCheckBox ack = ViewBindings.findChildViewById(rootView, id);
      if (ack == null) {
        break missingId;
      }

      id = R.id.ada_warning_close;
      ImageView adaWarningClose = ViewBindings.findChildViewById(rootView, id);
      if (adaWarningClose == null) {
        break missingId;
      }

      id = R.id.agree_to_terms;
      GalroTroTextView agreeToTerms = ViewBindings.findChildViewById(rootView, id);
      if (agreeToTerms == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.continue_to_checkout;
      GalroTroButton continueToCheckout = ViewBindings.findChildViewById(rootView, id);
      if (continueToCheckout == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The ScrollView cast comes only after all six children have been found.
      return new ActivityAdaWarningBinding((ScrollView) rootView, ack, adaWarningClose, agreeToTerms, background, continueToCheckout, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
