/*
 * Holds the views of the payment methods list layout once each one is known to exist. inflate
 * inflates the layout, adds it to the parent if asked, and then hands the root to bind. bind looks
 * up the seven children by id in a fixed order and builds the binding only when all are found. The
 * first missing child stops the lookup, and its resource name is put into a NullPointerException.
 */
package com.galrotro.paymentmethodsui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.msv2.MultiStateViewV2;

/**
 * View binding of fragment_payment_methods_list: the recoupment notice and error text above the
 * list of payment methods, and the add button below it.
 */
public final class FragmentPaymentMethodsListBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the inflated layout itself, not the parent it may have been added
   * to.
   */
  private final LinearLayout rootView;

  public final GalroTroButton buttonAdd;

  public final ConstraintLayout layoutInner;

  public final MultiStateViewV2 multiStateView;

  public final Group recoupmentGroup;

  public final GalroTroTextView recoupmentText;

  public final RecyclerView recyclerView;

  public final GalroTroTextView textError;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private FragmentPaymentMethodsListBinding(LinearLayout rootView, GalroTroButton buttonAdd,
      ConstraintLayout layoutInner, MultiStateViewV2 multiStateView, Group recoupmentGroup,
      GalroTroTextView recoupmentText, RecyclerView recyclerView, GalroTroTextView textError) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.layoutInner = layoutInner;
    this.multiStateView = multiStateView;
    this.recoupmentGroup = recoupmentGroup;
    this.recoupmentText = recoupmentText;
    this.recyclerView = recyclerView;
    this.textError = textError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the call returns the layout's own root rather than the
    // parent. The parent is still passed so the root gets its layout params.
    View root = inflater.inflate(R.layout.fragment_payment_methods_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsListBinding bind(@NonNull View rootView) {
    // Set before each lookup. After the block it still holds the id of the child that was not
    // found.
    int id;
    // Success returns inside this block, so the code after it runs only when a child view is
    // absent.
    missingId: {
      id = R.id.button_add;
      // The lookup searches the views below the root, so the children need not be direct children
      // of it.
      GalroTroButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.layout_inner;
      ConstraintLayout layoutInner = ViewBindings.findChildViewById(rootView, id);
      if (layoutInner == null) {
        break missingId;
      }

      id = R.id.multi_state_view;
      MultiStateViewV2 multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recoupment_group;
      Group recoupmentGroup = ViewBindings.findChildViewById(rootView, id);
      if (recoupmentGroup == null) {
        break missingId;
      }

      id = R.id.recoupment_text;
      GalroTroTextView recoupmentText = ViewBindings.findChildViewById(rootView, id);
      if (recoupmentText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_error;
      GalroTroTextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout with a different root type throws
      // ClassCastException here, even though all children were found.
      return new FragmentPaymentMethodsListBinding((LinearLayout) rootView, buttonAdd, layoutInner,
          multiStateView, recoupmentGroup, recoupmentText, recyclerView, textError);
    }
    // getResourceName gives the full package:type/name form. For example, a missing add button is
    // reported with a name ending in id/button_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
