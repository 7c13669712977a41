/*
 * Lets the success callback be run by invoking this object.
 */
package com.galrotro.twofactor.view

class ScreenSuccessAction(
    private val onSuccessfulVerification: () -> Unit
) {
    operator fun invoke() = onSuccessfulVerification()
}
