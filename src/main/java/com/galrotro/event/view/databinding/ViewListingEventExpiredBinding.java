/*
 * Declares a ViewBinding type with no view fields, whose only member is a no-argument getRoot.
 */
package com.galrotro.event.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewListingEventExpiredBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    throw null;
  }
}
