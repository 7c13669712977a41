/*
 * Provides typed access to the view_checkout_2_section layout, whose root is kept as a plain View,
 * with two ImageViews and a MaxWidthLinearLayout looked up beneath it. The two-argument inflate
 * attaches exactly when a parent is given, and the three-argument one leaves that choice to the
 * caller. Both inflate detached, add the root to the parent on request and pass it to bind. bind
 * looks the three children up in a fixed order and fails on the first that is missing.
 */
package com.galrotro.legacy.checkout.view.databinding;

import com.galrotro.legacy.checkout.view.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaxWidthLinearLayout;

public final class ViewCheckout2SectionBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView imageDropDown;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final MaxWidthLinearLayout layoutContainer;

    public ViewCheckout2SectionBinding(@NonNull View rootView, @NonNull ImageView imageDropDown,
            @NonNull ImageView imageIcon, @NonNull MaxWidthLinearLayout layoutContainer) {
        this.rootView = rootView;
        this.imageDropDown = imageDropDown;
        this.imageIcon = imageIcon;
        this.layoutContainer = layoutContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
    @NonNull
    public static ViewCheckout2SectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Deriving attach from parent != null means a null parent never reaches parent.addView in
        // the overload below.
        return inflate(inflater, parent, parent != null);
    }

    @NonNull
    public static ViewCheckout2SectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_checkout_2_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCheckout2SectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, so if image_drop_down and image_icon are both absent the
            // message names image_drop_down.
            id = R.id.image_drop_down;
            ImageView imageDropDown = ViewBindings.findChildViewById(rootView, id);
            if (imageDropDown == null) {
                break missingId;
            }
            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }
            id = R.id.layout_container;
            MaxWidthLinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }
            // rootView is passed without a cast, so any View type is accepted as the layout root.
            return new ViewCheckout2SectionBinding(rootView, imageDropDown, imageIcon, layoutContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
