/*
 * Binds fragment_barcode_ingestion_upload. The three-argument inflate inflates the layout
 * detached, adds it to the parent when asked, and calls bind. bind finds content and then
 * content_container and stores them with the ScrollView root, throwing a NullPointerException that
 * names the first id it cannot find.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.galrotro.msv2.MultiStateViewV2;

public final class FragmentBarcodeIngestionUploadBinding implements ViewBinding {
  /**
   * Public field, so callers may read it directly as well as through getRoot.
   */
  public final ScrollView rootView;

  public final MultiStateViewV2 content;

  public final ConstraintLayout contentContainer;

  public FragmentBarcodeIngestionUploadBinding(ScrollView rootView, MultiStateViewV2 content,
      ConstraintLayout contentContainer) {
    this.rootView = rootView;
    this.content = content;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeIngestionUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs. Attaching is
    // done by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_barcode_ingestion_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeIngestionUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      MultiStateViewV2 content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is cast to ScrollView, and a root of another type throws ClassCastException
      // rather than the missing-id exception.
      return new FragmentBarcodeIngestionUploadBinding((ScrollView) rootView, content, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
