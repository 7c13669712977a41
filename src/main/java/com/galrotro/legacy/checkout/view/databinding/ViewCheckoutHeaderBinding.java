/*
 * Binds the view_checkout_header merge layout, which holds two ImageViews, two plain background
 * Views, a ConstraintLayout, a CheckoutHeaderViewAnnouncement and a LegacyListingBackgroundView.
 * inflate places these views in the caller's parent and binds against it, so the parent becomes
 * the root. bind resolves seven ids in a fixed order and passes the views to the constructor,
 * where the second ImageView lands in imageActionOne.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.legacy.checkout.view.LegacyListingBackgroundView;
import com.galrotro.legacy.checkout.view.CheckoutHeaderViewAnnouncement;
import com.galrotro.legacy.checkout.view.R;

public final class ViewCheckoutHeaderBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView imageNavigation;

    /**
     * The constructor receives it as imageNavigation1; it is the header's first action icon.
     */
    @NonNull
    public final ImageView imageActionOne;

    @NonNull
    public final ConstraintLayout topBarConstraint;

    @NonNull
    public final CheckoutHeaderViewAnnouncement viewAnnouncement;

    @NonNull
    public final LegacyListingBackgroundView viewBackground;

    /**
     * viewIconBackgroundNavigation and viewIconBackgroundOne are plain View, so each needs only
     * its id to bind.
     */
    @NonNull
    public final View viewIconBackgroundNavigation;

    @NonNull
    public final View viewIconBackgroundOne;

    /**
     * Parameters follow field order. The two ImageViews and the two plain Views each share a type,
     * so a swapped pair compiles and binds the wrong view.
     */
    public ViewCheckoutHeaderBinding(@NonNull View rootView,
            @NonNull ImageView imageNavigation, @NonNull ImageView imageNavigation1,
            @NonNull ConstraintLayout topBarConstraint,
            @NonNull CheckoutHeaderViewAnnouncement viewAnnouncement,
            @NonNull LegacyListingBackgroundView viewBackground,
            @NonNull View viewIconBackgroundNavigation, @NonNull View viewIconBackgroundOne) {
        this.rootView = rootView;
        this.imageNavigation = imageNavigation;
        // Field and parameter names differ on this line only; the value is the image_action_one
        // view found in bind.
        this.imageActionOne = imageNavigation1;
        this.topBarConstraint = topBarConstraint;
        this.viewAnnouncement = viewAnnouncement;
        this.viewBackground = viewBackground;
        this.viewIconBackgroundNavigation = viewIconBackgroundNavigation;
        this.viewIconBackgroundOne = viewIconBackgroundOne;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * The layout is a merge: its views go straight into parent, which becomes the root.
     */
    @NonNull
    public static ViewCheckoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent raises a NullPointerException named parent before the inflater is touched.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_checkout_header, parent);
        return bind(parent);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckoutHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_navigation;
            ImageView imageNavigation = ViewBindings.findChildViewById(rootView, id);
            if (imageNavigation == null) {
                break missingId;
            }

            // Looked up second, right after image_navigation, so it is reported as missing only
            // when image_navigation exists.
            id = R.id.image_action_one;
            ImageView imageActionOne = ViewBindings.findChildViewById(rootView, id);
            if (imageActionOne == null) {
                break missingId;
            }

            id = R.id.top_bar_constraint;
            ConstraintLayout topBarConstraint = ViewBindings.findChildViewById(rootView, id);
            if (topBarConstraint == null) {
                break missingId;
            }

            id = R.id.view_announcement;
            CheckoutHeaderViewAnnouncement viewAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (viewAnnouncement == null) {
                break missingId;
            }

            // Assignment to LegacyListingBackgroundView casts the found view, so a view of another
            // class with this id throws ClassCastException rather than breaking out.
            id = R.id.view_background;
            LegacyListingBackgroundView viewBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewBackground == null) {
                break missingId;
            }

            id = R.id.view_icon_background_navigation;
            View viewIconBackgroundNavigation = ViewBindings.findChildViewById(rootView, id);
            if (viewIconBackgroundNavigation == null) {
                break missingId;
            }

            id = R.id.view_icon_background_one;
            View viewIconBackgroundOne = ViewBindings.findChildViewById(rootView, id);
            if (viewIconBackgroundOne == null) {
                break missingId;
            }

            // imageActionOne fills the constructor's imageNavigation1 slot, and reordering these
            // arguments changes which view each field holds without a compile error.
            return new ViewCheckoutHeaderBinding(rootView, imageNavigation, imageActionOne,
                    topBarConstraint, viewAnnouncement, viewBackground, viewIconBackgroundNavigation,
                    viewIconBackgroundOne);
        }
        // id holds the first failed lookup, so the message names the earliest missing view in the
        // order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
