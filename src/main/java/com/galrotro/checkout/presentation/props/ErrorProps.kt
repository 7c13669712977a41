/*
 * Models whether checkout shows an error; a null message makes the view fall back to its general
 * error text.
 */
package com.galrotro.checkout.presentation.props

internal sealed class ErrorProps {
    object NoError : ErrorProps()
    data class Error(val message: String?) : ErrorProps()
}
