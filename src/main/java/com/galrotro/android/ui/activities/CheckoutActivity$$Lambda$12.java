/*
 * Click listener that opens the market's terms link, read from customerService.tos_link, through
 * ChromeUtils using the activity's custom tabs session, and shows an error on the activity when
 * that launch fails.
 */
package com.galrotro.android.ui.activities;

import android.net.Uri;
import android.view.View;

import com.galrotro.android.utilities.ChromeUtils;
import com.galrotro.api.model.markets.Market;

final class CheckoutActivity$$Lambda$12 implements View.OnClickListener {
    private final CheckoutActivity arg$1;
    private final Market arg$2;

    private CheckoutActivity$$Lambda$12(CheckoutActivity checkoutActivity, Market market) {
        this.arg$1 = checkoutActivity;
        this.arg$2 = market;
    }

    public static View.OnClickListener lambdaFactory$(CheckoutActivity checkoutActivity, Market market) {
        return new CheckoutActivity$$Lambda$12(checkoutActivity, market);
    }

    @Override
    public void onClick(View view) {
        CheckoutActivity checkoutActivity = this.arg$1;
        String str = this.arg$2.customerService.tos_link;
        // launchGeneralWebIntent reports success as a boolean, and the string resource error is
        // shown only when it returns false.
        if (!ChromeUtils.launchGeneralWebIntent(checkoutActivity, Uri.parse(str), checkoutActivity.customTabsSession)) {
            checkoutActivity.showError(2131296663);
        }
    }
}
