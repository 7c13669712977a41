/*
 * Binds the bulleted-item layout, whose root is a GenericContentBulletedItemView holding one
 * GalroTroTextView with id bulleted_text. inflate() attaches the layout to parent and binds parent
 * as the root; bind() alone can wrap a view that is already inflated.
 */
package com.galrotro.rally.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.galrotro.rally.view.R;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.rally.view.legacy.widgets.generic.view.GenericContentBulletedItemView;

public final class SgGenericContentBulletedItemBinding implements ViewBinding {
  @NonNull
  private final GenericContentBulletedItemView rootView;

  @NonNull
  public final GalroTroTextView bulletedText;

  public SgGenericContentBulletedItemBinding(@NonNull GenericContentBulletedItemView rootView,
      @NonNull GalroTroTextView bulletedText) {
    this.rootView = rootView;
    this.bulletedText = bulletedText;
  }

  @Override
  @NonNull
  public GenericContentBulletedItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static SgGenericContentBulletedItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent because parent
    // is non-null, which is why bind receives parent rather than the inflate result.
    inflater.inflate(R.layout.sg_generic_content_bulleted_item, parent);
    return bind(parent);
  }

  @NonNull
  public static SgGenericContentBulletedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bulleted_text;
      GalroTroTextView bulletedText = ViewBindings.findChildViewById(rootView, id);
      // A missing bulleted_text child ends the labeled block, and the code after it turns the id
      // into its resource name for the NullPointerException message.
      if (bulletedText == null) {
        break missingId;
      }

      return new SgGenericContentBulletedItemBinding((GenericContentBulletedItemView) rootView, bulletedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
