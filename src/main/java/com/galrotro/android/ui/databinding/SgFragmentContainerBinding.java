/*
 * Wraps the root view of sg_fragment_container. It can inflate the layout or wrap an existing view
 * through bind, and keeps only the root.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.galrotro.android.ui.R;

public final class SgFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public SgFragmentContainerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attach, so the returned root is detached and its layout
   * params were not built for any container.
   */
  @NonNull
  public static SgFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgFragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent adds the root afterwards, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.sg_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgFragmentContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookups happen, so any non-null view is accepted.
    return new SgFragmentContainerBinding((View) rootView);
  }
}
