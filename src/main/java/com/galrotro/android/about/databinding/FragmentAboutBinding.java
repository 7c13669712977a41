package com.galrotro.android.about.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.BrandAppBarLayout;

/**
 * Binding for a layout rooted at a ConstraintLayout; rootView is also a public field and is the
 * same object getRoot() returns.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAppBarLayout layoutAppBar;

  @NonNull
  public final RecyclerView recyclerAbout;

  public FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAppBarLayout layoutAppBar, @NonNull RecyclerView recyclerAbout) {
    this.rootView = rootView;
    this.layoutAppBar = layoutAppBar;
    this.recyclerAbout = recyclerAbout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
