package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewCheckoutHeaderAnnouncementBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView textAnnouncement;

    @NonNull
    public final View viewIconBackgroundAnnouncement;

    /**
     * rootView and viewIconBackgroundAnnouncement are both View, so swapping them compiles.
     * getRoot would then return the icon background.
     */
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
}
