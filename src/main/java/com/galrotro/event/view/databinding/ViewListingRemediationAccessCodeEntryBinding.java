/*
 * Holds the views of the access code entry row under a RemediationAccessCodeEntryModelView root.
 * These are an edit field, an error text, a submit button and a wrapping LinearLayout. Every view
 * is passed to the constructor and stored in a final field; the class performs no inflation or id
 * lookup.
 */
package com.galrotro.event.view.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.event.presales.RemediationAccessCodeEntryModelView;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewListingRemediationAccessCodeEntryBinding implements ViewBinding {
  /**
   * The field is private and exposed through getRoot, which returns the
   * RemediationAccessCodeEntryModelView type rather than a plain View.
   */
  @NonNull
  private final RemediationAccessCodeEntryModelView rootView;

  @NonNull
  public final GalroTroEditText accessCodeEdit;

  @NonNull
  public final GalroTroTextView accessCodeError;

  @NonNull
  public final GalroTroButton accessCodeSubmit;

  @NonNull
  public final LinearLayout accessCodeWrap;

  /**
   * The argument order is edit, error, submit, wrap; each has a distinct type, so a misordered
   * call fails to compile.
   */
  public ViewListingRemediationAccessCodeEntryBinding(
      @NonNull RemediationAccessCodeEntryModelView rootView,
      @NonNull GalroTroEditText accessCodeEdit, @NonNull GalroTroTextView accessCodeError,
      @NonNull GalroTroButton accessCodeSubmit, @NonNull LinearLayout accessCodeWrap) {
    this.rootView = rootView;
    this.accessCodeEdit = accessCodeEdit;
    this.accessCodeError = accessCodeError;
    this.accessCodeSubmit = accessCodeSubmit;
    this.accessCodeWrap = accessCodeWrap;
  }

  @Override
  @NonNull
  public RemediationAccessCodeEntryModelView getRoot() {
    return rootView;
  }
}
