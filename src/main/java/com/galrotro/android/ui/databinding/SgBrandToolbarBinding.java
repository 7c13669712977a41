/*
 * Binds a toolbar layout whose root is the BrandToolbar itself and exposes its title text view.
 * inflate adds the layout's children straight into the parent and binds that parent, so the parent
 * must be a BrandToolbar.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.widgets.BrandToolbar;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgBrandToolbarBinding implements ViewBinding {
  @NonNull
  private final BrandToolbar rootView;

  @NonNull
  public final GalroTroTextView textToolbarTitle;

  public SgBrandToolbarBinding(@NonNull BrandToolbar rootView, @NonNull GalroTroTextView textToolbarTitle) {
    this.rootView = rootView;
    this.textToolbarTitle = textToolbarTitle;
  }

  @Override
  @NonNull
  public BrandToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static SgBrandToolbarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with a message naming it, before the inflater is
    // called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_brand_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static SgBrandToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_toolbar_title;
      GalroTroTextView textToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      // A root that is not a BrandToolbar throws ClassCastException here, after the title has
      // already been found.
      return new SgBrandToolbarBinding((BrandToolbar) rootView, textToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
