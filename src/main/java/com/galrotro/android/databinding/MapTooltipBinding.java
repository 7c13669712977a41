/*
 * Wraps the map_tooltip layout, whose root view is itself the single text view, so inflate only
 * builds the layout and bind only casts the root, with no child lookups.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class MapTooltipBinding implements ViewBinding {
  @NonNull
  public final GalroTroTextView rootView;

  public MapTooltipBinding(@NonNull GalroTroTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind casts; attaching happens
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.map_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTooltipBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message rootView; a non-null root of
    // another class throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MapTooltipBinding((GalroTroTextView) rootView);
  }
}
