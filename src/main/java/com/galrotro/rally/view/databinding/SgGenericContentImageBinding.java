/*
 * Binds the image layout: a GenericContentImageView root with one plain ImageView child, image.
 * inflate() attaches the layout to parent and binds parent; bind() looks the ImageView up by id
 * and throws, naming the id, when it is absent.
 */
package com.galrotro.rally.view.databinding;

import android.widget.ImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.galrotro.rally.view.R;
import androidx.viewbinding.ViewBindings;

import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentImageView;

public final class SgGenericContentImageBinding implements ViewBinding {
  @NonNull
  private final GenericContentImageView rootView;

  @NonNull
  public final ImageView image;

  public SgGenericContentImageBinding(@NonNull GenericContentImageView rootView,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public GenericContentImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the new views to it, so the following bind works
    // on parent as the root.
    inflater.inflate(R.layout.sg_generic_content_image, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only when image was found; rootView is cast to GenericContentImageView, which
      // throws for any other view type.
      return new SgGenericContentImageBinding((GenericContentImageView) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
