package com.galrotro.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for view_debug_item_group, a merge layout: rootView is the parent it was inflated
 * into.
 */
public final class ViewDebugItemGroupBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout items;

  @NonNull
  public final TextView title;

  public ViewDebugItemGroupBinding(@NonNull View rootView, @NonNull LinearLayout items,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.items = items;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
