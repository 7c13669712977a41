/*
 * Binds the phone-verification screen layout to typed references: an app bar, the code input view,
 * a progress bar and the phone text view, all under a CoordinatorLayout root. inflate produces the
 * view tree and hands it to bind. bind finds each required child by id in a fixed order and throws
 * NullPointerException naming the first one that is absent. The root is kept both as getRoot() and
 * as the layoutCoordinator field.
 */
package com.galrotro.android.phoneverification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;

import com.galrotro.android.phoneverification.SgVerificationCodeInputView;
import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgFragmentPhoneVerificationBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final BrandAppBarLayout appBarLayout;
    public final SgVerificationCodeInputView inputDisplay;
    /**
     * Set by bind to the cast root view, so it is the same object that getRoot() returns.
     */
    public final CoordinatorLayout layoutCoordinator;
    public final GalroTroProgressBar progress;
    public final GalroTroTextView textPhone;
    
    /**
     * The first argument is the root; the layoutCoordinator field takes the fourth argument, so
     * callers must pass the coordinator in that slot as well.
     */
    public SgFragmentPhoneVerificationBinding(final CoordinatorLayout layoutCoordinator, final BrandAppBarLayout appBarLayout, final SgVerificationCodeInputView inputDisplay, final CoordinatorLayout layoutCoordinator2, final GalroTroProgressBar progress, final GalroTroTextView textPhone) {
        this.rootView = layoutCoordinator;
        this.appBarLayout = appBarLayout;
        this.inputDisplay = inputDisplay;
        this.layoutCoordinator = layoutCoordinator2;
        this.progress = progress;
        this.textPhone = textPhone;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SgFragmentPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and is added below only on request, so a null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.sg_fragment_phone_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SgFragmentPhoneVerificationBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break it names the view that was absent.
        int id;
        // Success returns inside this block, so the code after it runs only when a child view is
        // absent.
        missingId: {
            id = R.id.app_bar_layout;
            BrandAppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.input_display;
            SgVerificationCodeInputView inputDisplay = ViewBindings.findChildViewById(rootView, id);
            if (inputDisplay == null) {
                break missingId;
            }

            // The root is the coordinator itself, so no lookup is made. A root of any other type
            // throws ClassCastException here instead of the missing-view error.
            CoordinatorLayout layoutCoordinator = (CoordinatorLayout) rootView;

            id = R.id.progress;
            GalroTroProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.text_phone;
            GalroTroTextView textPhone = ViewBindings.findChildViewById(rootView, id);
            if (textPhone == null) {
                break missingId;
            }

            return new SgFragmentPhoneVerificationBinding((CoordinatorLayout) rootView, appBarLayout, inputDisplay,
                    layoutCoordinator, progress, textPhone);
        }
        // For example, if progress is absent, id still equals R.id.progress, and its resource name
        // ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
