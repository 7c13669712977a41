/*
 * Holds typed references to the four child views of the normal tickets prompt layout. inflate
 * attaches that layout to a required parent and then binds against the parent, so the parent
 * becomes the root. bind looks up each child by ID and builds the binding only if every lookup
 * succeeds.
 */
package com.galrotro.mytickets.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgeTicketsPromptNormalViewBinding implements ViewBinding {
   /**
    * When created through inflate, this is the parent passed in, not a view from the layout
    * itself.
    */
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
      return this.rootView;
   }

   public static SgeTicketsPromptNormalViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // A parent is required because the layout's views are added straight into it.
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // With a non-null root this call attaches the inflated views to parent; the returned view is
      // not needed.
      inflater.inflate(R.layout.sge_tickets_prompt_normal_view, parent);
      return bind(parent);
   }

   public static SgeTicketsPromptNormalViewBinding bind(View rootView) {
      int id;
      // Each failed lookup leaves this block with id still set to the missing view's ID, and skips
      // the remaining lookups.
      missingId: {
         id = R.id.image;
         ImageView image = ViewBindings.findChildViewById(rootView, id);
         if (image == null) {
            break missingId;
         }

         id = R.id.image_close;
         ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
         if (imageClose == null) {
            break missingId;
         }

         id = R.id.text_description;
         GalroTroTextView textDescription = ViewBindings.findChildViewById(rootView, id);
         if (textDescription == null) {
            break missingId;
         }

         id = R.id.text_title;
         GalroTroTextView textTitle = ViewBindings.findChildViewById(rootView, id);
         if (textTitle == null) {
            break missingId;
         }

         return new SgeTicketsPromptNormalViewBinding(rootView, image, imageClose, textDescription, textTitle);
      }
      // Turns the numeric ID into its resource name for a readable error.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
