/*
 * Binds the view_checkout_header_announcement merge layout, a TextView and a View under the
 * text_announcement and view_icon_background_announcement ids. inflate adds the views to the
 * caller's parent and binds against that parent, which then serves as getRoot's result. bind
 * checks the text first, then the icon background view.
 */
package com.galrotro.legacy.checkout.view.databinding;

import com.galrotro.legacy.checkout.view.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewCheckoutHeaderAnnouncementBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView textAnnouncement;

    /**
     * Typed only as View, so any view carrying the view_icon_background_announcement id satisfies
     * the binding.
     */
    @NonNull
    public final View viewIconBackgroundAnnouncement;

    public ViewCheckoutHeaderAnnouncementBinding(@NonNull View rootView,
            @NonNull TextView textAnnouncement, @NonNull View viewIconBackgroundAnnouncement) {
        this.rootView = rootView;
        this.textAnnouncement = textAnnouncement;
        this.viewIconBackgroundAnnouncement = viewIconBackgroundAnnouncement;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
    /** The layout is a merge, so its views are always inflated into [parent], which becomes the root. */
    @NonNull
    public static ViewCheckoutHeaderAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here, before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches because parent is non-null. The merged views become parent's children, and bind
        // then searches all of parent's children.
        inflater.inflate(R.layout.view_checkout_header_announcement, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewCheckoutHeaderAnnouncementBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text_announcement;
            TextView textAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (textAnnouncement == null) {
                break missingId;
            }
            id = R.id.view_icon_background_announcement;
            View viewIconBackgroundAnnouncement = ViewBindings.findChildViewById(rootView, id);
            if (viewIconBackgroundAnnouncement == null) {
                break missingId;
            }
            // rootView here is the parent passed to inflate, or whatever view a direct bind call
            // received.
            return new ViewCheckoutHeaderAnnouncementBinding(rootView, textAnnouncement, viewIconBackgroundAnnouncement);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
