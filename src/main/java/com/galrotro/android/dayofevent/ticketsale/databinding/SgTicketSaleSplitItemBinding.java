/*
 * Holds one split option row: a RelativeLayout root with label, description and annotation text
 * views. Each field is set once in the constructor and never reassigned, and getRoot returns the
 * RelativeLayout, so the row's view comes from getRoot.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleSplitItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GalroTroTextView textAnnotation;

  @NonNull
  public final GalroTroTextView textDescription;

  @NonNull
  public final GalroTroTextView textLabel;

  public SgTicketSaleSplitItemBinding(@NonNull RelativeLayout rootView,
      @NonNull GalroTroTextView textAnnotation, @NonNull GalroTroTextView textDescription,
      @NonNull GalroTroTextView textLabel) {
    this.rootView = rootView;
    this.textAnnotation = textAnnotation;
    this.textDescription = textDescription;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
