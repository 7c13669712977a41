/*
 * Binds the normal list-pointer view: it fills a DiscoveryListPointerNormalView from its layout
 * and exposes its image, title text and overlay view as public final fields. inflate attaches the
 * layout to the given parent and then binds that parent as the root. bind looks up the three
 * children in a fixed order and throws, naming the first missing ID, if any is absent.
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
import com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryListPointerNormalView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewDiscoveryListPointerNormalBinding implements ViewBinding {
  @NonNull
  private final DiscoveryListPointerNormalView rootView;

  @NonNull
  public final ImageView imageListPointer;

  @NonNull
  public final GalroTroTextView textTitle;

  @NonNull
  public final View viewOverlay;

  public ViewDiscoveryListPointerNormalBinding(
      @NonNull DiscoveryListPointerNormalView rootView, @NonNull ImageView imageListPointer,
      @NonNull GalroTroTextView textTitle, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.imageListPointer = imageListPointer;
    this.textTitle = textTitle;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public DiscoveryListPointerNormalView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiscoveryListPointerNormalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflation, so the failure names "parent" instead of surfacing
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views are attached to parent, parent itself must be a
    // DiscoveryListPointerNormalView for the cast in bind to succeed.
    inflater.inflate(R.layout.view_discovery_list_pointer_normal, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDiscoveryListPointerNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id on the view
    // that was not found; with the image and title present but no view_overlay, the message names
    // view_overlay.
    missingId: {
      id = R.id.image_list_pointer;
      ImageView imageListPointer = ViewBindings.findChildViewById(rootView, id);
      if (imageListPointer == null) {
        break missingId;
      }

      id = R.id.text_title;
      GalroTroTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      return new ViewDiscoveryListPointerNormalBinding((DiscoveryListPointerNormalView) rootView, imageListPointer, textTitle, viewOverlay);
    }
    // The resource name is looked up only on failure, after id has been left on the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
