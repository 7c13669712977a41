/*
 * Binds a root view to one text view field, both assigned once in the constructor, and getRoot
 * hands back the root.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * The only child is a GalroTroTextView named text, not a button widget.
 */
public final class SgGenericContentRowButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView text;

  /**
   * No click handling is wired here; the constructor only stores the two references.
   */
  public SgGenericContentRowButtonBinding(@NonNull View rootView, @NonNull GalroTroTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
