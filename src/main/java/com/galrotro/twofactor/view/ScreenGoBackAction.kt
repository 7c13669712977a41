/*
 * Lets the go-back callback be run by invoking this object.
 */
package com.galrotro.twofactor.view

class ScreenGoBackAction(
    private val onGoBack: () -> Unit
) {
    operator fun invoke() = onGoBack()
}
