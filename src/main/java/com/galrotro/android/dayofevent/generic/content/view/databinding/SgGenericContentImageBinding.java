/*
 * Typed holder for the image layout's single ImageView. inflate attaches the layout to a required
 * parent and then binds with that parent as the root, and bind throws naming the resource when the
 * image view is absent.
 */
package com.galrotro.android.dayofevent.generic.content.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.dayofevent.generic.content.view.R;

public final class SgGenericContentImageBinding implements ViewBinding {
  public final View rootView;

  public final ImageView image;

  public SgGenericContentImageBinding(View rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SgGenericContentImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent is required, since the inflated views go into it and it serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_generic_content_image, parent);
    return bind(parent);
  }

  public static SgGenericContentImageBinding bind(View rootView) {
    ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
    // A missing image view is reported by its resource name.
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(R.id.image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SgGenericContentImageBinding(rootView, image);
  }
}
