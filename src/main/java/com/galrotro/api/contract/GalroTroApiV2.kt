/*
 * Exposes the older client API by forwarding each CoreGalroTroApi call, plus a few extra calls, to
 * the injected Retrofit-style services. Most methods pass their arguments straight through. Others
 * wrap them in request objects, send empty map bodies, add a bearer prefix or turn the result into
 * an Observable. Profile photo and ticket ingestion uploads need the nullable apiServiceUpload and
 * fail with IllegalArgumentException when it is null. Deferred Singles move null checks from call
 * time to subscription time.
 */
package com.galrotro.api.contract

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.json.GalroTroJson
import com.galrotro.api.contract.service.GalroTroApiService
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.transfers.TransferPaidRequest
import com.galrotro.domain.common.model.transfers.TransferRequest

import android.webkit.MimeTypeMap

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import java.io.File

@Deprecated("")
open class GalroTroApiV2(
    url: HttpUrl,
    val apiService: GalroTroApiService,
    val apiServiceUpload: GalroTroApiServiceUpload?,
) : CoreGalroTroApi {

    /**
     * The shared GalroTroJson serializer encodes each argument with the keys "performer.id" and
     * "explicit.preference". The resulting list of strings is handed to the service in the same
     * order as the array.
     */
    fun postTrackedPerformerChanges(arguments: Array<TrackedPerformerArgument>): Completable {
        // Each argument is sent as its own JSON string
        val newArguments = arguments.map {
            GalroTroJson.serializer.encodeToString(TrackedPerformerArgument.serializer(), it)
        }
        return apiService.postTrackedPerformerChanges(newArguments)
    }

    /**
     * The service's single parameter is always sent as null here.
     */
    override fun markets() = apiService.markets(null)

    /**
     * This overload carries no signature and no payment method token, so the paid request is built
     * with a null token.
     */
    override fun acceptTransfer(transferId: String, acknowledgements: List<Acknowledgement>?) =
        apiService.acceptTransferById(transferId, TransferPaidRequest(null, acknowledgements)).toObservable()

    override fun acceptTransfer(
        transferId: String,
        signature: String,
        paymentMethodToken: String?,
        acknowledgements: List<Acknowledgement>?,
    ) = apiService.acceptTransfer(transferId, signature, TransferPaidRequest(paymentMethodToken, acknowledgements))

    /**
     * The service call's result is turned into an Observable, and an empty map goes as the body.
     */
    override fun declineTransfer(transferId: String) =
        apiService.declineTransferById(transferId, emptyMap()).toObservable()

    /**
     * An empty map is sent as the body; the service's result is returned unchanged.
     */
    override fun cancelTransfer(transferId: String) = apiService.cancelTransferById(transferId, emptyMap())

    override fun transferSaleAction(listingId: String) = apiService.transferSaleAction(listingId, emptyMap())

    override fun sendTransfer(transferRequest: TransferRequest) = apiService.sendTransfer(transferRequest)

    override fun userSuggestions(query: String) = apiService.userSuggestions(query)

    override fun googlePayPasses(apiUrl: String) = apiService.googlePayPasses(apiUrl)

    override fun changePassword(currentPassword: ProtectedString?, password: ProtectedString?, passwordConfirmation: String?) =
        apiService.changePassword(currentPassword, password, passwordConfirmation)

    override fun changePasswordReset(password: ProtectedString?, passwordConfirmation: ProtectedString?) =
        apiService.changePasswordReset(password, passwordConfirmation)

    /**
     * Because of Single.defer, a null email throws nothing at call time. Instead, it reaches
     * subscribers as an IllegalArgumentException with message "email".
     */
    override fun resendVerifyEmail(email: String?): Single<Unit> =
        Single.defer { apiService.resendVerifyEmail(requireNotNull(email) { "email" }) }

    override fun resendVerifyPhone(phoneNumber: String) = apiService.resendVerifyPhone(phoneNumber)

    /**
     * Any user id is turned into its string form before sending, e.g. the Int 42 becomes "42".
     */
    override fun updateAccount(userId: Any, params: Map<String, Any?>) = apiService.updateAccount(userId.toString(), params)

    override fun updateEmail(password: ProtectedString?, email: String?) = apiService.updateEmail(password, email)

    // The image goes as the "profile_image" part, typed from the file extension.
    override fun uploadProfilePhoto(userId: String?, file: File?, fileExtension: String?) = Single.defer {
        // These checks run inside defer, so a missing upload service or a null file is reported
        // through the Single's error.
        val upload = requireNotNull(apiServiceUpload) { "no upload service" }
        val image = requireNotNull(file) { "file" }
        // MimeTypeMap expects the extension without a dot, e.g. "png". A null or unrecognised
        // extension leaves mimeType null, and the request body then has no content type.
        val mimeType = fileExtension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
        // The form part's filename is the file's own name, not anything built from the extension.
        val part = MultipartBody.Part.createFormData("profile_image", image.name, image.asRequestBody(mimeType?.toMediaTypeOrNull()))
        // The user id is checked only after the part has been built, so a null userId still fails
        // through the Single.
        upload.uploadProfilePhoto(requireNotNull(userId) { "userId" }, part)
    }

    /** Ticket ingestions: uploads go through the upload service. */
    fun resendTwoFAVerificationCode(loginToken: ProtectedString?) = apiService.resendTwoFALogin(loginToken)

    /**
     * The service result is converted to an Observable.
     */
    fun disable2FAWithBackupCode(authToken: ProtectedString?, backupCode: String) =
        apiService.disableTwoFA(authToken, backupCode).toObservable()

    /**
     * A new wrapper is created on every call. Unlike the deferred uploads, a null upload service
     * throws right away, in the caller's thread.
     */
    fun ingestions() = TicketIngestionsApi(requireNotNull(apiServiceUpload) { "no upload service" })

    override fun verifyEmail(email: String, timestamp: String, signature: ProtectedString) =
        apiService.verifyEmail(email, timestamp, signature)

    override fun verifyPhone(phoneNumber: String, code: ProtectedString) = apiService.verifyPhone(phoneNumber, code)

    // The legacy ticket controller passes its own access token; it is sent as a bearer token.
    fun ticketGroups(accessToken: com.galrotro.api.auth.AccessToken, perPage: Int, page: Int, upcoming: Boolean, prefetch: Boolean) =
        apiService.ticketGroups("Bearer ${accessToken.accessToken}", perPage, page, upcoming, prefetch)

    /**
     * Uses the same "Bearer " header form as ticketGroups, taken from the token's accessToken
     * field.
     */
    fun ticketGroupWithHistory(accessToken: com.galrotro.api.auth.AccessToken, ticketGroupId: String) =
        apiService.ticketGroupWithHistory("Bearer ${accessToken.accessToken}", ticketGroupId)
}
