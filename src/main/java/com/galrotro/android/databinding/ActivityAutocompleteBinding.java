/*
 * A ViewBinding type whose only member is getRoot(), with no bound child views and no inflate or
 * bind helpers.
 */
package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAutocompleteBinding implements ViewBinding {
  @NonNull
  @Override
  public final View getRoot() {
    return null;
  }
}
