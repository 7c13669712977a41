package com.galrotro.android.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.debug.view.DebugItemGroup;

/**
 * Exposes a DebugItemGroup's title and the LinearLayout that holds its items. Both fields are
 * final.
 */
public final class ViewDebugItemGroupBinding implements ViewBinding {
  @NonNull
  private final DebugItemGroup rootView;

  @NonNull
  public final LinearLayout items;

  @NonNull
  public final TextView title;

  public ViewDebugItemGroupBinding(@NonNull DebugItemGroup rootView,
      @NonNull LinearLayout items, @NonNull TextView title) {
    this.rootView = rootView;
    this.items = items;
    this.title = title;
  }

  @Override
  @NonNull
  public DebugItemGroup getRoot() {
    return rootView;
  }
}
