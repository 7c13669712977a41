package com.galrotro.android.facebookaccountupdate.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentFacebookAccountUpdatePromptBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final IncludeFacebookAccountUpdatePromptContentBinding includeFacebookAccountUpdatePromptContent;

    /**
     * The image argument is accepted but never stored, so only the root layout and the included
     * content binding can be reached through this object.
     */
    public FragmentFacebookAccountUpdatePromptBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView image,
            @NonNull IncludeFacebookAccountUpdatePromptContentBinding includeFacebookAccountUpdatePromptContent) {
        this.rootView = rootView;
        this.includeFacebookAccountUpdatePromptContent = includeFacebookAccountUpdatePromptContent;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
