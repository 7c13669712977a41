/*
 * Binds the fragment_about layout to typed fields for its app bar and RecyclerView. inflate builds
 * the layout, optionally adds it to a parent, then passes the inflated root to bind. bind looks up
 * each child by ID in a fixed order and constructs the binding. The first ID it cannot find ends
 * bind with a NullPointerException naming that resource.
 */
package com.galrotro.android.about.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import com.galrotro.android.ui.widgets.BrandAppBarLayout;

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

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of the
    // parent, which bind needs; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID, so
    // the throw after it can name that view.
    missingId: {
      id = R.id.layout_app_bar;
      BrandAppBarLayout layoutAppBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppBar == null) {
        break missingId;
      }

      id = R.id.recycler_about;
      RecyclerView recyclerAbout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAbout == null) {
        break missingId;
      }

      return new FragmentAboutBinding((ConstraintLayout) rootView, layoutAppBar, recyclerAbout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
