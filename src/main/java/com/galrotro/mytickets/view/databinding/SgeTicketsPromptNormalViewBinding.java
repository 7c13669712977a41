package com.galrotro.mytickets.view.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Holds the views of one prompt layout. Each field is set once by the constructor, which stores
 * its arguments without null checks.
 */
public final class SgeTicketsPromptNormalViewBinding implements ViewBinding {
   public final View rootView;
   public final ImageView image;
   public final ImageView imageClose;
   public final GalroTroTextView textDescription;
   public final GalroTroTextView textTitle;

   public SgeTicketsPromptNormalViewBinding(View rootView, ImageView image, ImageView imageClose, GalroTroTextView textDescription, GalroTroTextView textTitle) {
      this.rootView = rootView;
      this.image = image;
      this.imageClose = imageClose;
      this.textDescription = textDescription;
      this.textTitle = textTitle;
   }

   @Override
   public View getRoot() {
      // Returns the same view passed in as rootView, so attaching the root shows the image, close
      // icon and both texts.
      return this.rootView;
   }
}
