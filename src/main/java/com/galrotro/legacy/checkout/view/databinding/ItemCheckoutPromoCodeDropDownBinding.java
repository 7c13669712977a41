/*
 * Binds the item_checkout_promo_code_drop_down layout, whose root is a FrameLayout, to typed
 * fields: content containers, check and overflow icons, a divider, a radio button and three text
 * views. The two-argument inflate attaches whenever a parent is given, and the three-argument one
 * only when told to; both hand the root to bind. bind finds each required child by id in a fixed
 * order, casts the root to FrameLayout, and throws naming the first absent id.
 */
package com.galrotro.legacy.checkout.view.databinding;

import com.galrotro.legacy.checkout.view.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaxWidthFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ItemCheckoutPromoCodeDropDownBinding implements ViewBinding {
  /**
   * Obtained only by casting the root in bind, never by id lookup; a root of another class throws
   * ClassCastException there.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final MaxWidthFrameLayout contentWrap;

  @NonNull
  public final ImageView discountCodeCheck;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView itemOverflow;

  /**
   * Typed as the AppCompat class, so a view at this id that is not an AppCompatRadioButton fails
   * the cast in bind.
   */
  @NonNull
  public final AppCompatRadioButton promoCodeRadioButton;

  @NonNull
  public final GalroTroTextView textDescription;

  @NonNull
  public final GalroTroTextView textLabel;

  @NonNull
  public final GalroTroTextView textWarning;

  /**
   * Keeps the given views without checks; bind is what ensures each one was found.
   */
  public ItemCheckoutPromoCodeDropDownBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull MaxWidthFrameLayout contentWrap,
      @NonNull ImageView discountCodeCheck, @NonNull View divider, @NonNull ImageView itemOverflow,
      @NonNull AppCompatRadioButton promoCodeRadioButton, @NonNull GalroTroTextView textDescription,
      @NonNull GalroTroTextView textLabel, @NonNull GalroTroTextView textWarning) {
    this.rootView = rootView;
    this.content = content;
    this.contentWrap = contentWrap;
    this.discountCodeCheck = discountCodeCheck;
    this.divider = divider;
    this.itemOverflow = itemOverflow;
    this.promoCodeRadioButton = promoCodeRadioButton;
    this.textDescription = textDescription;
    this.textLabel = textLabel;
    this.textWarning = textWarning;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
    /**
     * Attaches exactly when parent is non-null. A null parent gives a detached root with no parent
     * layout params, while a real parent both shapes the layout params and receives the view.
     */
    @NonNull
    public static ItemCheckoutPromoCodeDropDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, parent != null);
    }

    @NonNull
    public static ItemCheckoutPromoCodeDropDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, and attaching, if asked, happens through addView below.
        // Passing attachToParent true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item_checkout_promo_code_drop_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, and its lookups search only the views below root, so
        // attaching does not change what is found.
        return bind(root);
    }

    @NonNull
    public static ItemCheckoutPromoCodeDropDownBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the message after the labeled block names the one
        // that failed.
        int id;
        missingId: {
            // Example: if content and content_wrap exist but discount_code_check does not, the
            // third check breaks with id set to R.id.discount_code_check, and the remaining six
            // ids are never looked up.
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.content_wrap;
            MaxWidthFrameLayout contentWrap = ViewBindings.findChildViewById(rootView, id);
            if (contentWrap == null) {
                break missingId;
            }
            id = R.id.discount_code_check;
            ImageView discountCodeCheck = ViewBindings.findChildViewById(rootView, id);
            if (discountCodeCheck == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.item_overflow;
            ImageView itemOverflow = ViewBindings.findChildViewById(rootView, id);
            if (itemOverflow == null) {
                break missingId;
            }
            id = R.id.promo_code_radio_button;
            AppCompatRadioButton promoCodeRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeRadioButton == null) {
                break missingId;
            }
            id = R.id.text_description;
            GalroTroTextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }
            id = R.id.text_label;
            GalroTroTextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }
            id = R.id.text_warning;
            GalroTroTextView textWarning = ViewBindings.findChildViewById(rootView, id);
            if (textWarning == null) {
                break missingId;
            }
            // The FrameLayout cast comes last, after all nine lookups have succeeded.
            return new ItemCheckoutPromoCodeDropDownBinding((FrameLayout) rootView, content, contentWrap, discountCodeCheck, divider, itemOverflow, promoCodeRadioButton, textDescription, textLabel, textWarning);
        }
        // getResourceName turns the id into its package:type/entry name; an unknown id throws
        // Resources.NotFoundException instead of reaching the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
