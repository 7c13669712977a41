/*
 * Binds a view holding an AppCompatImageView, an ImageView and two GalroTroTextViews, found under
 * the image, learn_more, subtitle and title ids. With no inflate method, callers inflate the
 * layout and pass the root to bind. bind finds the four views in that order and builds the
 * binding, keeping the root uncast.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.legacy.checkout.view.R;

public final class ViewCheckoutListingItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ImageView learnMore;

    @NonNull
    public final GalroTroTextView subtitle;

    @NonNull
    public final GalroTroTextView title;

    /**
     * subtitle comes before title in the parameter list. Both are GalroTroTextView, so a reversed
     * call compiles.
     */
    public ViewCheckoutListingItemBinding(@NonNull View rootView,
            @NonNull AppCompatImageView image, @NonNull ImageView learnMore,
            @NonNull GalroTroTextView subtitle, @NonNull GalroTroTextView title) {
        this.rootView = rootView;
        this.image = image;
        this.learnMore = learnMore;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckoutListingItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            // Assigning to AppCompatImageView casts the result, so a plain ImageView with this id
            // would throw ClassCastException rather than the missing-view error.
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.learn_more;
            ImageView learnMore = ViewBindings.findChildViewById(rootView, id);
            if (learnMore == null) {
                break missingId;
            }

            id = R.id.subtitle;
            GalroTroTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // title is looked up last, so the message names it only when the other three views are
            // present.
            id = R.id.title;
            GalroTroTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ViewCheckoutListingItemBinding(rootView, image, learnMore, subtitle, title);
        }
        // getResourceName runs only here, turning the failed id into its package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
