/*
 * Builds a checkout login navigation request that carries the given message and the cart
 * customer's email, with every tracker origin set to CHECKOUT and loginOnly set to true.
 */
package com.galrotro.checkout.presentation

import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin

/**
 * The model is captured at construction, so the email comes from the cart as it was then, not from
 * any later model.
 */
internal class LoginRequest(private val model: Model, private val dispatch: (CheckoutMessage) -> Unit) :
    ((String) -> Unit) {
    /**
     * If the cart has not loaded successfully or has no customer, emailAddress is passed as null.
     */
    override fun invoke(message: String) = dispatch(
        CheckoutMessage.Navigation.Request.Login(
            AuthNavDestination.Args(
                tsmEnumUserLoginUiOrigin = TsmEnumUserLoginUiOrigin.CHECKOUT,
                tsmEnumUserLoginSplashUiOrigin = TsmEnumUserLoginSplashUiOrigin.CHECKOUT,
                tsmEnumUserRegisterUiOrigin = TsmEnumUserRegisterUiOrigin.CHECKOUT,
                message = message,
                loginOnly = true,
                emailAddress = model.cartAsync.successOrNull()?.customer?.email
            )
        )
    )
}
