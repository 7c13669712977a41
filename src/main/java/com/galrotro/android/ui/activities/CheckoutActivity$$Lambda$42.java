/*
 * On the first global layout, this sets the cards container's top padding so the cards start 64dp
 * above the bottom of the listing background. The container's other paddings are left unchanged.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.ui.util.OnGlobalLayoutHelper;
import com.galrotro.android.utilities.ViewUtils;

final class CheckoutActivity$$Lambda$42 implements OnGlobalLayoutHelper.OnGlobalLayout {
    private final CheckoutActivity activity;

    CheckoutActivity$$Lambda$42(CheckoutActivity checkoutActivity) {
        this.activity = checkoutActivity;
    }

    public void onFirstGlobalLayout() {
        // Push the cards down so they overlap the listing background by 64dp
        int overlap = (int) (ViewUtils.dpToPx(this.activity, 64.0F) + 0.5F);
        // The height is only known after layout; a 600px background with a 141px overlap gives a
        // top padding of 459.
        int height = this.activity.listingBackground.getHeight();
        this.activity.cardsContainer.setPadding(this.activity.cardsContainer.getPaddingLeft(), height - overlap,
                this.activity.cardsContainer.getPaddingRight(), this.activity.cardsContainer.getPaddingBottom());
    }
}
