/*
 * Gives typed access to the single bulleted text view of its layout. inflate attaches the layout
 * to a required parent and binds against that parent as the root. bind throws with the view's
 * resource name when the text view is missing.
 */
package com.galrotro.android.dayofevent.generic.content.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.dayofevent.generic.content.view.R;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgGenericContentBulletedItemBinding implements ViewBinding {
  public final View rootView;

  public final GalroTroTextView bulletedText;

  public SgGenericContentBulletedItemBinding(View rootView,
      GalroTroTextView bulletedText) {
    this.rootView = rootView;
    this.bulletedText = bulletedText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SgGenericContentBulletedItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The parent cannot be null, since it receives the inflated views and serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sg_generic_content_bulleted_item, parent);
    return bind(parent);
  }

  public static SgGenericContentBulletedItemBinding bind(View rootView) {
    int id = R.id.bulleted_text;
    GalroTroTextView bulletedText = ViewBindings.findChildViewById(rootView, id);
    // The message carries the resource name of the missing id, so the layout that lacks the view
    // can be found.
    if (bulletedText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SgGenericContentBulletedItemBinding(rootView, bulletedText);
  }
}
