/*
 * Declares account, transfer, market and pass calls as RxJava types, so callers choose their own
 * threading and subscription. Of the eighteen methods, sixteen return Single; only the first
 * acceptTransfer and declineTransfer return Observable.
 */
package com.galrotro.android.contract

import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse
import com.galrotro.api.model.response.MarketsResponse
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse
import com.galrotro.domain.common.model.user.AuthUser
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

/**
 * The core calls of the GalroTro api (account, transfers, markets) that the app makes without
 * going through a feature repository. Implemented by the legacy api client, which forwards each
 * call to its Retrofit services.
 */
interface CoreGalroTroApi {

    fun markets(): Single<MarketsResponse>

    /**
     * Sends only possibly null acknowledgements. Unlike the overload below, it returns an
     * Observable.
     */
    fun acceptTransfer(transferId: String, acknowledgements: List<Acknowledgement>?): Observable<TransferResponse>

    /**
     * This overload also sends a signature and an optional payment method token, and returns a
     * Single.
     */
    fun acceptTransfer(
        transferId: String,
        signature: String,
        paymentMethodToken: String?,
        acknowledgements: List<Acknowledgement>?,
    ): Single<TransferResponse>

    fun declineTransfer(transferId: String): Observable<TransferResponse>

    fun cancelTransfer(transferId: String): Single<TransferResponse>

    fun transferSaleAction(listingId: String): Single<TransferResponse>

    fun sendTransfer(transferRequest: TransferRequest): Single<TransferResponse>

    fun userSuggestions(query: String): Single<UserSuggestionsResponse>

    fun googlePayPasses(apiUrl: String): Single<GooglePayPassesResponse>

    /**
     * The current and new passwords are ProtectedString, but the confirmation is a plain String.
     */
    fun changePassword(
        currentPassword: ProtectedString?,
        password: ProtectedString?,
        passwordConfirmation: String?,
    ): Single<AuthUser>

    fun changePasswordReset(password: ProtectedString?, passwordConfirmation: ProtectedString?): Single<AuthUser>

    /**
     * Both resend calls emit Unit and carry no data back.
     */
    fun resendVerifyEmail(email: String?): Single<Unit>

    fun resendVerifyPhone(phoneNumber: String): Single<Unit>

    /**
     * userId is typed Any and params is a loose map of field names to values, so the compiler
     * checks neither.
     */
    fun updateAccount(userId: Any, params: Map<String, Any?>): Single<AuthUser>

    fun updateEmail(password: ProtectedString?, email: String?): Single<AuthUser>

    /**
     * All three arguments are nullable.
     */
    fun uploadProfilePhoto(userId: String?, file: File?, fileExtension: String?): Single<AuthUser>

    fun verifyEmail(email: String, timestamp: String, signature: ProtectedString): Single<AuthUser>

    fun verifyPhone(phoneNumber: String, code: ProtectedString): Single<AuthUser>
}
