/*
 * Names the toast's five states without display data; only Error carries a value, its nullable
 * message.
 */
package com.galrotro.android.promocodes.presentation

sealed interface PromoCodeToastState {
    data object Default : PromoCodeToastState
    data object Claiming : PromoCodeToastState
    data object Success : PromoCodeToastState
    data class Error(val errorMessage: String?) : PromoCodeToastState
    data object Hidden : PromoCodeToastState
}
