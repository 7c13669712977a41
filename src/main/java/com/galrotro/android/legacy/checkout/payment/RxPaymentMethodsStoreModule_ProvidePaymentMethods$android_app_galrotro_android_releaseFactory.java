/*
 * Builds a payment-methods store from the API, the auth controller, the card vault and the
 * scheduler factory, plus a sandbox-mode property that wraps the debug controller.
 */
package com.galrotro.android.legacy.checkout.payment;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.checkout.payment.CheckoutSandboxModeProperty;
import com.galrotro.android.debug.DebugController;
import com.galrotro.android.payment.RxPaymentMethodsStoreImpl;
import com.galrotro.android.payment.vault.RxPaymentCardVault;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Provider;

public abstract class RxPaymentMethodsStoreModule_ProvidePaymentMethods$android_app_galrotro_android_releaseFactory implements Provider<RxPaymentMethodsStoreImpl> {
    public static RxPaymentMethodsStoreImpl providePaymentMethods$android_app_galrotro_android_release(final RxPaymentMethodsStoreModule rxPaymentMethodsStoreModule, final CoreGalroTroApi coreGalroTroApi, final AuthController authController, final RxPaymentCardVault rxPaymentCardVault, final RxSchedulerFactory2 rxSchedulerFactory, final DebugController debugController) {
        // The getClass() calls serve as null checks. rxPaymentCardVault has no such check here, so
        // a null vault is passed on to the store as it is.
        rxPaymentMethodsStoreModule.getClass();
        coreGalroTroApi.getClass();
        authController.getClass();
        rxSchedulerFactory.getClass();
        debugController.getClass();
        // A fresh CheckoutSandboxModeProperty is created on every call, so no two stores built
        // here share one.
        return new RxPaymentMethodsStoreImpl(coreGalroTroApi, authController, rxPaymentCardVault, rxSchedulerFactory, new CheckoutSandboxModeProperty(debugController));
    }
}
