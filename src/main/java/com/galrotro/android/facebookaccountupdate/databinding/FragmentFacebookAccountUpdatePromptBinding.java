/*
 * Binds the account-update prompt fragment layout to typed view references. inflate builds the
 * view tree from the layout resource and passes its root to bind. bind checks that the required
 * child views exist and wraps the nested content include in its own binding. Callers then read
 * rootView or the content binding's fields instead of looking views up by ID.
 */
package com.galrotro.android.facebookaccountupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;

public final class FragmentFacebookAccountUpdatePromptBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Nested binding built from the included content layout, through which callers reach the
     * prompt's button.
     */
    @NonNull
    public final IncludeFacebookAccountUpdatePromptContentBinding includeFacebookAccountUpdatePromptContent;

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

    @NonNull
    public static FragmentFacebookAccountUpdatePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the call returns the layout's own root rather
        // than the parent, and bind receives that root; attaching is done separately just below.
        View root = inflater.inflate(R.layout.fragment_facebook_account_update_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    @NonNull
    public static FragmentFacebookAccountUpdatePromptBinding bind(@NonNull View rootView) {
        // The image is checked before the content include, so when both are absent the image ID is
        // the one reported.
        ImageView image = ViewBindings.findChildViewById(rootView, R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.image));
        }
        View content = ViewBindings.findChildViewById(rootView, R.id.include_facebook_account_update_prompt_content);
        if (content == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.include_facebook_account_update_prompt_content));
        }
        // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
        // here with ClassCastException.
        return new FragmentFacebookAccountUpdatePromptBinding((ConstraintLayout) rootView, image,
                IncludeFacebookAccountUpdatePromptContentBinding.bind(content));
    }
}
