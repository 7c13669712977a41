/*
 * Shows either a list of saved payment methods or a single entry form, chosen by login state, and
 * wires listeners onto those fragments so their callbacks reach the PaymentMethodManagerListener.
 * onCreate creates any missing fragments, while onRestore only looks up fragments the
 * FragmentManager already holds and reattaches listeners to them. The add, edit and entry forms
 * all share the tag "PaymentMethodsAddEditFragment", so at most one form is found at a time, and
 * its saved mode decides which listener it gets. The current selection lives in lastPaymentMethod,
 * which selection, restore and a ready entry form update and getPaymentMethod returns.
 */
package com.galrotro.android.checkout.payment;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.galrotro.android.auth.AuthController;
import com.galrotro.android.checkout.Card;
import com.galrotro.android.error.ApiErrorReceiver;
import com.galrotro.android.ui.fragments.PaymentMethodsAddEditFragment;
import com.galrotro.android.ui.fragments.PaymentMethodsListFragment;
import com.galrotro.android.ui.fragments.listener.ListPaymentMethodsAddFragmentListener;
import com.galrotro.android.ui.fragments.listener.PaymentMethodsAddFragmentListener;
import com.galrotro.android.utilities.FragmentUtils;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.java.tracker.TsmEnumUserPaymentUiOrigin;

import rx.Single;

public final class PaymentMethodsManagerImpl implements PaymentMethodsManager {

    private final AuthController authController;
    private final ApiErrorReceiver errorReceiver;
    /**
     * Handed out unchanged by every listener's getClickId, so all forms created here share one
     * click-id source.
     */
    final Single<Long> clickId;
    @IdRes
    private final int containerId;
    private TsmEnumUserPaymentUiOrigin tsmEnumUserPaymentUiOrigin;
    /**
     * Null until a selection, a restore with a saved method, or an entry form's
     * onPaymentMethodReady sets it; getPaymentMethod returns that null as is.
     */
    PaymentMethod lastPaymentMethod;
    /**
     * Stays null while logged out. Each ListPaymentMethodsAddFragmentListener receives this
     * reference at construction, so it keeps whatever the field held at that moment.
     */
    private PaymentMethodsListFragment paymentMethodsListFragment;
    FragmentManager fragmentManager;
    PaymentMethodManagerListener managerListener;

    public PaymentMethodsManagerImpl(@IdRes int containerId,
                                     ApiErrorReceiver errorReceiver,
                                     AuthController authController,
                                     PaymentMethodManagerListener managerListener,
                                     FragmentManager fragmentManager,
                                     TsmEnumUserPaymentUiOrigin tsmEnumUserPaymentUiOrigin,
                                     Single<Long> clickId) {
        this.containerId = containerId;
        this.errorReceiver = errorReceiver;
        this.authController = authController;
        this.managerListener = managerListener;
        this.fragmentManager = fragmentManager;
        this.tsmEnumUserPaymentUiOrigin = tsmEnumUserPaymentUiOrigin;
        this.clickId = clickId;
    }

    @Override
    public void onCreate() {
        // Passing true lets the chosen fragment be created when the tag lookup finds nothing; a
        // fragment already present is reused.
        if (authController.isLoggedIn()) {
            setLoggedInState(true);
        } else {
            setLoggedOutState(true);
        }
    }

    @Override
    public void onRestore(PaymentMethod lastPaymentMethod) {
        this.lastPaymentMethod = lastPaymentMethod;
        // A saved method is reported to managerListener again before any fragment is set up, so
        // the listener learns the selection first.
        if (lastPaymentMethod != null) {
            onPaymentMethodSelected(lastPaymentMethod);
        }
        if (authController.isLoggedIn()) {
            // false means only fragments already in the FragmentManager get listeners; nothing new
            // is added.
            setLoggedInState(false);
            // Reattach listeners to fragments restored by the fragment manager
            setUpEditPaymentFragment(null, false);
            // Order matters: setUpEditPaymentFragment puts the edit listener on any existing form
            // regardless of mode, then this call replaces it when the form's mode is ADD, so an
            // ADD form ends with the add listener.
            setAddPaymentFragment(false);
        } else {
            setLoggedOutState(false);
        }
    }

    private void setLoggedInState(boolean shouldCreateFragments) {
        // If user is logged in, we display the list
        paymentMethodsListFragment = (PaymentMethodsListFragment) fragmentManager.findFragmentByTag("PaymentMethodsListFragment");

        if (paymentMethodsListFragment == null && shouldCreateFragments) {
            // The list uses RADIO selection mode, so one method is picked at a time.
            paymentMethodsListFragment = PaymentMethodsListFragment.newInstance(PaymentMethodsListFragment.SelectionMode.RADIO, 2130903193);

            fragmentManager
                    .beginTransaction()
                    .add(containerId, paymentMethodsListFragment, "PaymentMethodsListFragment")
                    .commit();
        }

        // Runs for both a newly created and a restored list, so the listener is attached either
        // way.
        if (paymentMethodsListFragment != null) {
            paymentMethodsListFragment.listener = new PaymentMethodsListFragment.PaymentMethodsListFragmentListener() {
                @Override
                public void onAddPaymentClicked() {
                    // The add form is pushed before managerListener hears of the click.
                    setAddPaymentFragment(true);
                    managerListener.onAddPaymentClicked();
                }

                @Override
                public void onEditPaymentMethodClicked(PaymentMethod item) {
                }

                @Override
                public void onPaymentMethodSelected(PaymentMethod method) {
                    // Qualified with the outer class because this anonymous listener has its own
                    // onPaymentMethodSelected; an unqualified call would recurse into itself.
                    PaymentMethodsManagerImpl.this.onPaymentMethodSelected(method);
                }

                @Override
                public void onPaymentMethodDeleted(PaymentMethod paymentMethod) {
                    managerListener.onPaymentMethodDeleted(paymentMethod);
                }

                @Override
                public void onUserUnauthorized() {
                    managerListener.onUserUnauthorized();
                }

                @Override
                public void onInitialLoad() {
                    managerListener.onInitialLoad();
                }
            };
        }
    }

    private void setLoggedOutState(boolean shouldCreateFragments) {
        // If a user is not logged in, display an entry form
        PaymentMethodsAddEditFragment paymentMethodsEntryFragment = getAddEditFragment();

        boolean fragmentAdded = false;

        if (paymentMethodsEntryFragment == null && shouldCreateFragments) {
            paymentMethodsEntryFragment = PaymentMethodsAddEditFragment.newInstance(PaymentMethodsAddEditFragment.AddEditMode.ENTRY_ONLY, null, false, tsmEnumUserPaymentUiOrigin);
            fragmentAdded = true;

            fragmentManager
                    .beginTransaction()
                    .add(containerId, paymentMethodsEntryFragment, "PaymentMethodsAddEditFragment")
                    .commit();

        }

        // Only a form just created here or one saved in ENTRY_ONLY mode gets the entry listener.
        // For example, a restored form in ADD mode is skipped here and keeps the listener set
        // elsewhere.
        if (paymentMethodsEntryFragment != null && (fragmentAdded || paymentMethodsEntryFragment.state.mode == PaymentMethodsAddEditFragment.AddEditMode.ENTRY_ONLY)) {
            paymentMethodsEntryFragment.listener = new PaymentMethodsAddFragmentListener() {
                @Override
                public void onPaymentMethodAdded(PaymentMethod paymentMethod) {

                }

                @Override
                public void onPaymentMethodEdited(PaymentMethod paymentMethod) {

                }

                @Override
                public void onPaymentMethodRevaulted(String creditCardToken, PaymentMethod paymentMethod) {

                }

                @Override
                public void onPaymentMethodReady(PaymentMethod paymentMethod) {
                    // The vaulted method becomes the current one, so getPaymentMethod returns it
                    // afterwards.
                    lastPaymentMethod = paymentMethod;
                    managerListener.onPaymentMethodVaulted(paymentMethod);
                }

                @Override
                public void onCancelClicked() {

                }

                @Override
                public void onFatalError(ApiError apiError) {
                    // there's something really wrong here
                    managerListener.showFatalError(apiError, apiError.getMessage());
                }

                @Override
                public void onNonFatalError(ApiError apiError) {
                    managerListener.showError(apiError.getMessage());
                }

                @Override
                public void onUserUnauthorized() {

                }

                @Override
                public Single<Long> getClickId() {
                    return clickId;
                }
            };

        }

        // Fires on every logged-out call, whether or not a form was created; when logged in,
        // onInitialLoad comes from the list's callback instead.
        managerListener.onInitialLoad();
    }

    /**
     * Pushes an ADD form with a direction animation onto the back stack, so popping it brings the
     * list back.
     */
    void setAddPaymentFragment(final boolean shouldCreateFragments) {
        PaymentMethodsAddEditFragment paymentMethodsAddFragment = getAddEditFragment();
        boolean fragmentAdded = false;

        if (paymentMethodsAddFragment == null && shouldCreateFragments) {
            paymentMethodsAddFragment = PaymentMethodsAddEditFragment.newInstance(PaymentMethodsAddEditFragment.AddEditMode.ADD, null, false, tsmEnumUserPaymentUiOrigin);
            fragmentAdded = true;

            FragmentUtils
                    .setDirectionAnimations(fragmentManager.beginTransaction(), 1)
                    .add(containerId, paymentMethodsAddFragment, "PaymentMethodsAddEditFragment")
                    .addToBackStack("PaymentMethodsAddEditFragment")
                    .commit();
        }

        // Attaches the add listener only to a form just created or one saved in ADD mode, leaving
        // an EDIT form's listener in place.
        if (paymentMethodsAddFragment != null && (fragmentAdded || paymentMethodsAddFragment.state.mode == PaymentMethodsAddEditFragment.AddEditMode.ADD)) {
            paymentMethodsAddFragment.listener = new ListPaymentMethodsAddFragmentListener(paymentMethodsListFragment) {
                @Override
                public void complete() {
                    // Popping the back stack removes the add form and shows the list again.
                    fragmentManager.popBackStack();
                }

                @Override
                public void onFatalError(ApiError apiError, String message) {
                    managerListener.showFatalError(apiError, message);
                }

                @Override
                public void onError(String message) {
                    managerListener.showError(message);
                }

                @Override
                public void onPaymentMethodAdded(PaymentMethod paymentMethod) {
                    // The base listener handles the new method before managerListener is told.
                    super.onPaymentMethodAdded(paymentMethod);
                    managerListener.onPaymentMethodAdded(paymentMethod);
                }

                @Override
                public void onUserUnauthorized() {
                    managerListener.onUserUnauthorized();
                }

                @Override
                public Single<Long> getClickId() {
                    return clickId;
                }
            };
        }

        // Runs the commit now rather than later, so a following tag lookup finds the form; on the
        // restore path there may be nothing pending.
        fragmentManager.executePendingTransactions();
    }

    /**
     * Shows an EDIT form for paymentMethod, or, when a form already exists, gives it the edit
     * listener whatever its mode.
     */
    private void setUpEditPaymentFragment(PaymentMethod paymentMethod, boolean shouldCreateFragments) {
        PaymentMethodsAddEditFragment paymentMethodsEditFragment = getAddEditFragment();
        boolean fragmentAdded = false;

        if (paymentMethodsEditFragment == null && shouldCreateFragments) {
            paymentMethodsEditFragment = PaymentMethodsAddEditFragment.newInstance(PaymentMethodsAddEditFragment.AddEditMode.EDIT, paymentMethod, false, tsmEnumUserPaymentUiOrigin);
            // The listener is set before the commit, so the new form has it from the start.
            paymentMethodsEditFragment.listener = getEditPaymentListener();
            fragmentAdded = true;

            FragmentUtils
                    .setDirectionAnimations(fragmentManager.beginTransaction(), 1)
                    .add(containerId, paymentMethodsEditFragment, "PaymentMethodsAddEditFragment")
                    .addToBackStack("PaymentMethodsAddEditFragment")
                    .commit();

            // Executing at once lets showError's lookup right after this call find the new form.
            fragmentManager.executePendingTransactions();
        }

        // Any form found by tag, including one in ADD or ENTRY_ONLY mode, gets the edit listener
        // here.
        if (paymentMethodsEditFragment != null && !fragmentAdded) {
            paymentMethodsEditFragment.listener = getEditPaymentListener();
        }
    }

    @NonNull
    private ListPaymentMethodsAddFragmentListener getEditPaymentListener() {
        return new ListPaymentMethodsAddFragmentListener(paymentMethodsListFragment) {
            @Override
            public void complete() {
                // Pops the edit form's back stack entry so the list shows again.
                fragmentManager.popBackStack();
            }

            @Override
            public void onFatalError(ApiError apiError, String message) {
                managerListener.showFatalError(apiError, message);
            }

            @Override
            public void onError(String message) {
                managerListener.showError(message);
            }

            @Override
            public void onPaymentMethodEdited(PaymentMethod paymentMethod) {
                // The base listener handles the edit before managerListener is told.
                super.onPaymentMethodEdited(paymentMethod);
                managerListener.onPaymentMethodEdited(paymentMethod);
            }

            @Override
            public void onUserUnauthorized() {
                managerListener.onUserUnauthorized();
            }

            @Override
            public Single<Long> getClickId() {
                return clickId;
            }
        };
    }


    void onPaymentMethodSelected(PaymentMethod paymentMethod) {
        // if a payment method is selected, update current state
        this.lastPaymentMethod = paymentMethod;
        managerListener.onPaymentMethodSelected(paymentMethod);
    }

    @Nullable
    @Override
    public PaymentMethod getPaymentMethod() {
        return lastPaymentMethod;
    }

    @Override
    public void showError(ApiError apiError) {
        // Errors without a parameter go to the general receiver; errors naming a parameter are
        // shown on the form.
        if (apiError.getParameter() == null) {
            errorReceiver.showError(apiError);
            return;
        }

        // If we are in edit state, display error directly on the edit form
        if (getAddEditFragment() == null) {
            // With no form present, an EDIT form for lastPaymentMethod (possibly null) is opened
            // and executed at once, so the lookup below returns it.
            setUpEditPaymentFragment(lastPaymentMethod, true);
        }
        getAddEditFragment().getErrorReceiver().showError(apiError);
    }

    @Override
    public void resetError() {
        // Clears errors on both the form, when one exists, and the general receiver.
        PaymentMethodsAddEditFragment paymentMethodsEditFragment = getAddEditFragment();
        if (paymentMethodsEditFragment != null) {
            paymentMethodsEditFragment.getErrorReceiver().resetError();
        }
        errorReceiver.resetError();
    }

    @Override
    public void initializeRevault(@Nullable String cvc) throws IllegalStateException {
        PaymentMethodsAddEditFragment paymentMethodsEditFragment = getAddEditFragment();
        if (paymentMethodsEditFragment == null) {
            throw new IllegalStateException("No fragment previously existed for vaulting a card");
        }

        Card card = paymentMethodsEditFragment.state.lastVaultedCard;

        if (card == null) {
            throw new IllegalStateException("No previously vaulted card is available");
        }

        // A null or empty cvc keeps the card's current verification; a value such as "123"
        // replaces it.
        if (!TextUtils.isEmpty(cvc)) {
            card.verification = cvc;
        }

        // card is the same object held in the form's state, so the CVC set above stays in that
        // state too.
        paymentMethodsEditFragment.vaultCard(card);

    }

    /**
     * All three form modes share this tag, so the lookup returns whichever form is present, or
     * null.
     */
    private PaymentMethodsAddEditFragment getAddEditFragment() {
        return (PaymentMethodsAddEditFragment) fragmentManager.findFragmentByTag("PaymentMethodsAddEditFragment");
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when a back-stack entry was popped, so the caller can handle back
        // itself when nothing was popped.
        return fragmentManager.popBackStackImmediate();
    }

}
