/*
 * Lists four checkout error message variants: plain, verbose, short and hint.
 */
package com.galrotro.domain.common.model.error

public enum class CheckoutApiErrorMessageType {
    MESSAGE,
    VERBOSE_MESSAGE,
    SHORT_MESSAGE,
    HINT_MESSAGE,
}
