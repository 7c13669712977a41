/*
 * A ViewBinding with no view fields whose getRoot returns null rather than a view.
 */
package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ZendeskHelpCenterLayoutBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
