package com.galrotro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.DottedProgressBar;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewHybridListingHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View handle;

  @NonNull
  public final DottedProgressBar loading;

  @NonNull
  public final GalroTroTextView subtitle;

  @NonNull
  public final GalroTroTextView title;

  /**
   * The LinearLayout named content is accepted but not stored. rootView and handle are both plain
   * Views, so swapping them compiles without error.
   */
  public ViewHybridListingHeaderBinding(@NonNull View rootView, @NonNull LinearLayout content,
      @NonNull View handle, @NonNull DottedProgressBar loading, @NonNull GalroTroTextView subtitle,
      @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.handle = handle;
    this.loading = loading;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
