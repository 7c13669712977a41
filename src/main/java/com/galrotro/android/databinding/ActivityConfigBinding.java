/*
 * Binds activity_config. inflate inflates the layout detached, attaches it to the parent on
 * request, and then bind finds debug_tab_layout followed by debug_view_pager. A missing id stops
 * bind at once with a NullPointerException naming it, so a returned binding holds both views.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrotro.android.R;

/**
 * Keeps the tab layout and the pager of activity_config, with the root CoordinatorLayout.
 */
public final class ActivityConfigBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final TabLayout debugTabLayout;

  public final ViewPager debugViewPager;

  public ActivityConfigBinding(CoordinatorLayout rootView, TabLayout debugTabLayout, ViewPager
      debugViewPager) {
    this.rootView = rootView;
    this.debugTabLayout = debugTabLayout;
    this.debugViewPager = debugViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, which keeps the returned view
    // the layout root. The parent receives the view through addView below, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, id already names debug_tab_layout, and the pager is never searched.
      id = R.id.debug_tab_layout;
      TabLayout debugTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (debugTabLayout == null) {
        break missingId;
      }

      id = R.id.debug_view_pager;
      ViewPager debugViewPager = ViewBindings.findChildViewById(rootView, id);
      if (debugViewPager == null) {
        break missingId;
      }

      return new ActivityConfigBinding((CoordinatorLayout) rootView, debugTabLayout,
          debugViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
