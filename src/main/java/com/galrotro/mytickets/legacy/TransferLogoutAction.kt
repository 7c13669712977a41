/*
 * Forces a logout through the controller's auth controller, which must be an
 * AuthLoginControllerImpl for the cast to succeed.
 */
package com.galrotro.mytickets.legacy

import com.galrotro.android.auth.AuthLoginControllerImpl

class TransferLogoutAction(
    private val controller: MyTicketsTransferAcceptController
) : () -> Unit {
    override fun invoke() {
        (controller.authLogoutController as AuthLoginControllerImpl).logOut(true)
    }
}
