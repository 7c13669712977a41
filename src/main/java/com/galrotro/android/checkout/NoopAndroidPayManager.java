/*
 * An AndroidPayManager that does nothing and reports nothing. Every void method ignores its
 * arguments. The three boolean queries return false, so callers see it as never ready, never
 * initialized and never started, and getInstanceState returns null.
 */
package com.galrotro.android.checkout;

import android.content.Intent;

import com.galrotro.api.model.checkout.LineItem;

import java.util.List;

public final class NoopAndroidPayManager implements AndroidPayManager {

    @Override
    public boolean isReadyToPay() {
        return false;
    }

    @Override
    public void initialize(String androidPayPublicKey) { }

    @Override
    public void setLineItems(List<LineItem> lineItems) { }

    @Override
    public void reset(List<LineItem> lineItems) { }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    @Override
    public void checkOut() { }

    @Override
    public void setListener(Listener listener) { }

    @Override
    public boolean hasInitialized() {
        return false;
    }

    @Override
    public boolean hasStartedPayCheckout() {
        return false;
    }

    @Override
    public State getInstanceState() {
        // Callers that save or restore this state must accept null, since no state object is ever
        // made here.
        return null;
    }

    @Override
    public void restoreState(State instanceState) { }
}
