/*
 * Binds view_discovery_list_horizontal_list_pointer_normal to an image and a title text view under
 * a DiscoveryListHorizontalListPointerNormalView root. inflate attaches the layout to parent and
 * then binds parent. bind looks up image, then title, and throws a NullPointerException naming the
 * first that is missing.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.android.ui.views.discovery.content.horizontal.DiscoveryListHorizontalListPointerNormalView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewDiscoveryListHorizontalListPointerNormalBinding implements ViewBinding {
  @NonNull
  private final DiscoveryListHorizontalListPointerNormalView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final GalroTroTextView textTitle;

  public ViewDiscoveryListHorizontalListPointerNormalBinding(
      @NonNull DiscoveryListHorizontalListPointerNormalView rootView, @NonNull ImageView image,
      @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.image = image;
    // The field textTitle receives the view that bind finds under the title id.
    this.textTitle = title;
  }

  @Override
  @NonNull
  public DiscoveryListHorizontalListPointerNormalView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryListHorizontalListPointerNormalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent receives the inflated views and becomes the root that bind searches.
    inflater.inflate(R.layout.view_discovery_list_horizontal_list_pointer_normal, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDiscoveryListHorizontalListPointerNormalBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup. For example, image present and title missing gives a
    // message naming title.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      GalroTroTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a DiscoveryListHorizontalListPointerNormalView. It runs
      // only after both lookups succeed.
      return new ViewDiscoveryListHorizontalListPointerNormalBinding((DiscoveryListHorizontalListPointerNormalView) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
