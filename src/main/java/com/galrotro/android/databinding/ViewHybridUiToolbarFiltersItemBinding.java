/*
 * Holds an ImageView that is itself the whole layout root; there is no bind or inflate, so callers
 * construct it from an existing ImageView.
 */
package com.galrotro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewHybridUiToolbarFiltersItemBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  public ViewHybridUiToolbarFiltersItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
