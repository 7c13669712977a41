package com.galrotro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binds the access code entry row. rootView is typed only as View, so accessCodeWrap is the
 * reference that is typed as LinearLayout.
 */
public final class ViewListingRemediationAccessCodeEntryBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroEditText accessCodeEdit;

  @NonNull
  public final GalroTroTextView accessCodeError;

  @NonNull
  public final GalroTroButton accessCodeSubmit;

  @NonNull
  public final LinearLayout accessCodeWrap;

  /**
   * The constructor stores the four child views exactly as given and does no checking. Callers
   * must pass non-null views that belong to this row.
   */
  public ViewListingRemediationAccessCodeEntryBinding(@NonNull View rootView,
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
  public View getRoot() {
    return rootView;
  }
}
