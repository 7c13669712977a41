/*
 * Implements SdkApi by passing each call to the wrapped SdkRestApi and returning its Rx type
 * unchanged, keeping no state or cache of its own. Most methods forward their arguments as given.
 * The payment-method methods either stamp the sandbox flag onto the caller's PaymentMethod or
 * require its token first. setDefaultPaymentMethod and acceptTransfer wrap their inputs in request
 * bodies, and a missing token throws at call time instead of arriving as an Rx error.
 */
package com.galrotro.android.sdk.network

import androidx.annotation.CheckResult
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.request.ChangeDefaultPaymentMethodRequest
import com.galrotro.api.model.request.MarketplacesUpdateRequest
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.transfers.TransferPaidRequest
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Call

public class SdkApiImpl(private val api: SdkRestApi) : SdkApi {

    override fun getEventIdFromVenueId(venueId: String): Single<EventsResponse> {
        return api.getEventIdFromVenueId(venueId)
    }

    @CheckResult override fun eventTickets(eventId: String, limit: Long?): Single<TicketsResponse> {
        return api.eventTickets(eventId, limit)
    }

    // Payment Methods
    @CheckResult override fun paymentMethods(sandbox: Boolean): Single<List<PaymentMethod>> {
        return api.paymentMethods(sandbox)
    }

    @CheckResult
    override fun upgradePaymentMethodToRecoupment(
        payment: PaymentMethod,
        sandbox: Boolean
    ): Single<Map<String, PaymentMethod>> {
        // A null token throws IllegalArgumentException at once, before any request is built, so
        // callers get a thrown exception rather than an error in the returned Single; an empty map
        // is passed as the third argument.
        payment.token?.let { token ->
            return api.upgradePaymentMethodToRecoupment(token, sandbox, emptyMap())
        }

        throw IllegalArgumentException("Payment method token is required for recoupment upgrade")
    }

    @CheckResult override fun setDefaultPaymentMethod(paymentToken: String, sandbox: Boolean): Completable {
        val body = ChangeDefaultPaymentMethodRequest()
        body.paymentMethodToken = paymentToken
        return api.setDefaultPaymentMethod(body, sandbox)
    }

    @CheckResult override fun updatePaymentMethod(paymentMethod: PaymentMethod, sandbox: Boolean): Single<Payment> {
        // Mutates the passed PaymentMethod so its sandbox field matches the flag sent alongside
        // it; the caller's object keeps this value after the call, and addPaymentMethod does the
        // same.
        paymentMethod.sandbox = sandbox
        return api.updatePaymentMethod(paymentMethod, sandbox)
    }

    @CheckResult override fun addPaymentMethod(paymentMethod: PaymentMethod, sandbox: Boolean): Single<Payment> {
        paymentMethod.sandbox = sandbox
        return api.addPaymentMethod(paymentMethod, sandbox)
    }

    @CheckResult override fun deletePaymentMethod(paymentMethod: PaymentMethod, sandbox: Boolean): Completable {
        paymentMethod.token?.let {
            return api.deletePaymentMethod(it, sandbox)
        }

        // Reached only when the token is null; like the recoupment upgrade, it throws
        // synchronously instead of returning a failed Completable.
        throw NullPointerException()
    }

    override fun meExtended(accessToken: AccessToken): Single<PrivateUserExtended> {
        return api.meExtended(accessToken)
    }

    override fun downloadPdf(url: String): Call<ResponseBody> {
        return api.downloadPdf(url)
    }

    // Transfers
    @CheckResult override fun acceptTransfer(transferId: String, signature: String, items: List<Tag>?): Single<TransferDetail> {
        // Only the items list, which may be null, comes from the caller; the request's first
        // argument is always null here.
        val request = TransferPaidRequest(null, items)
        return api.acceptTransfer(transferId, signature, request)
    }

    @CheckResult override fun transferSaleAction(url: String): Single<*> {
        return api.transferSaleAction(url, emptyMap())
    }


    // Ingestion
    @CheckResult override fun dismissIngestion(id: String): Single<Any> {
        return api.dismissIngestion(id)
    }

    @CheckResult override fun googleWallet(apiUrl: String): Single<GoogleWalletPassResponse> {
        return api.googleWallet(apiUrl)
    }

    override fun markets(): Single<GetAllMarketResponse> {
        return api.markets()
    }

    override fun marketplaceSale(marketplaceSaleId: String): Single<MarketplaceSaleDetailResponse> {
        return api.marketplaceSale(marketplaceSaleId)
    }

    override fun updateMarketplacesForListing(
        marketplaceListingId: String,
        request: MarketplacesUpdateRequest
    ): Single<MarketplacesUpdateResponse> {
        return api.updateMarketplacesForListing(marketplaceListingId, request)
    }

    override fun membershipCard(id: String): Single<MembershipCardDetailResponse> {
        return api.membershipCard(id)
    }

    override fun verifyEmail(email: String, code: String, value: ProtectedString): Single<ResponseBody> {
        TODO()
    }

    /**
     * Empty companion that gives SdkApiImpl.Companion as a target for extension functions; it
     * holds no members.
     */
    public companion object
}
