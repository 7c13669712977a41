/*
 * Connects the add-payment-method callbacks to a PaymentMethodsListFragment. Added, edited and
 * revaulted methods update the fragment's list. Every callback implemented here except
 * onPaymentMethodReady ends by calling complete(). Error callbacks pass the ApiError's
 * verbose-or-plain message to abstract hooks. Subclasses must still supply complete, the error
 * hooks, onUserUnauthorized and getClickId.
 */
package com.galrotro.android.ui.fragments.listener;

import com.galrotro.android.ui.fragments.PaymentMethodsListFragment;
import com.galrotro.android.ui.views.model.PaymentMethodViewModel;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.error.ApiError;

/**
 * provides default fatal error responses that simply finish the AddPaymentMethod fragment
 */
public abstract class ListPaymentMethodsAddFragmentListener implements PaymentMethodsAddFragmentListener {

    /**
     * The list fragment whose state and adapter every callback here updates.
     */
    private PaymentMethodsListFragment listFragment;

    public ListPaymentMethodsAddFragmentListener(PaymentMethodsListFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onPaymentMethodAdded(PaymentMethod newPaymentMethod) {
        listFragment.addPaymentMethod(newPaymentMethod);
        complete();
    }

    @Override
    public void onPaymentMethodEdited(PaymentMethod paymentMethod) {
        // replace the entry with the matching token and refresh its row
        int position = 0;
        // Entries are matched by token. position counts the index in state.paymentMethods and is
        // used as the adapter row to redraw; if no token matches, nothing changes but complete()
        // still runs.
        for (PaymentMethodViewModel model : listFragment.state.paymentMethods) {
            if (model.paymentMethod.token.equals(paymentMethod.token)) {
                model.paymentMethod = paymentMethod;
                listFragment.adapter.notifyItemChanged(position);
                break;
            }
            position++;
        }
        complete();
    }

    @Override
    public final void onPaymentMethodRevaulted(String previousToken, PaymentMethod newPaymentMethod) {
        // The new method is added before the entry under previousToken is removed.
        listFragment.addPaymentMethod(newPaymentMethod);
        listFragment.removePaymentMethod(previousToken);
        complete();
    }

    /**
     * Runs last in every callback here except onPaymentMethodReady.
     */
    public abstract void complete();

    @Override
    public final void onPaymentMethodReady(PaymentMethod paymentMethod) {

    }

    @Override
    public final void onCancelClicked() {
        complete();
    }

    @Override
    public final void onFatalError(ApiError error) {
        // The subclass receives both the error and its message; a non-fatal error passes only the
        // message.
        onFatalError(error, error.getVerboseMessageOrMessageIfEmpty());
        complete();
    }

    public abstract void onFatalError(ApiError error, String message);

    @Override
    public final void onNonFatalError(ApiError error) {
        onError(error.getVerboseMessageOrMessageIfEmpty());
        complete();
    }

    public abstract void onError(String message);
}
