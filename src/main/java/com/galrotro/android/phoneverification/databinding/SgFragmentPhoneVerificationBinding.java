package com.galrotro.android.phoneverification.databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galrotro.android.phoneverification.SgVerificationCodeInputView;
import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.BrandAppBarLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgFragmentPhoneVerificationBinding {
    public final BrandAppBarLayout appBarLayout;
    public final SgVerificationCodeInputView inputDisplay;
    public final CoordinatorLayout layoutCoordinator;
    public final GalroTroProgressBar progress;
    public final GalroTroTextView textPhone;
    
    /**
     * The first argument is dropped; the layoutCoordinator field takes the fourth argument, so
     * callers must pass the coordinator in that slot as well.
     */
    public SgFragmentPhoneVerificationBinding(final CoordinatorLayout layoutCoordinator, final BrandAppBarLayout appBarLayout, final SgVerificationCodeInputView inputDisplay, final CoordinatorLayout layoutCoordinator2, final GalroTroProgressBar progress, final GalroTroTextView textPhone) {
        this.appBarLayout = appBarLayout;
        this.inputDisplay = inputDisplay;
        this.layoutCoordinator = layoutCoordinator2;
        this.progress = progress;
        this.textPhone = textPhone;
    }
}
