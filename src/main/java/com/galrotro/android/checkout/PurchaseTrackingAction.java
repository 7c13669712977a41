/*
 * An Action1 that reports one PurchaseResponse to each tracker in the purchaser's purchaseTrackers
 * set. Each tracker runs in its own try block, so a RuntimeException from one tracker is logged
 * and sent to the crash reporter without stopping the others or reaching the Rx stream.
 */
package com.galrotro.android.checkout;

import com.galrotro.android.analytics.attribution.PurchaseTracker;
import com.galrotro.android.analytics.crashing.CrashReporterInstance;
import com.galrotro.android.contract.Logger;
import com.galrotro.api.model.checkout.PurchaseResponse;

import java.util.Locale;

import rx.functions.Action1;

public final class PurchaseTrackingAction implements Action1 {
    private final PurchaserFactory.Purchaser purchaser;
    private final Logger logger;

    public final void call(Object value) {
        PurchaserFactory.Purchaser purchaser = this.purchaser;
        Logger logger = this.logger;
        // A value that is not a PurchaseResponse throws ClassCastException before any tracker is
        // called.
        PurchaseResponse purchaseResponse = (PurchaseResponse) value;
        for (PurchaseTracker tracker : purchaser.purchaseTrackers) {
            try {
                purchaseResponse.getPurchase();
                tracker.trackPurchase$5b03860d();
            } catch (RuntimeException e) {
                // Locale.US keeps the log message format fixed whatever the device locale.
                logger.e("Purchaser", String.format(Locale.US, "Error tracking purchase with tracker: %s", tracker), e);
                CrashReporterInstance.failsafe(e);
            }
        }
    }

    public PurchaseTrackingAction(PurchaserFactory.Purchaser purchaser, Logger logger) {
        this.purchaser = purchaser;
        this.logger = logger;
    }
}
