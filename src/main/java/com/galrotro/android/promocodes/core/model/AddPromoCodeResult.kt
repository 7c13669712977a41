/*
 * Models the outcomes of adding a promo code as a closed hierarchy, so any exhaustive `when` over
 * it must handle success, each error kind and unauthorized.
 */
package com.galrotro.android.promocodes.core.model

import com.galrotro.api.model.codes.PromoCodeResponse

sealed class AddPromoCodeResult {
    data class Success(val data: PromoCodeResponse) : AddPromoCodeResult()
    data class ApiError(val errorMessage: String) : AddPromoCodeResult()
    data class HttpError(val code: Int, val message: String?) : AddPromoCodeResult()
    data object Unauthorized : AddPromoCodeResult()
    data object UnknownError : AddPromoCodeResult()
}
