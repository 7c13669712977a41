/*
 * Loads the billing info the payment-method add/edit screen needs and hands it to the view.
 * reloadBillingInfo picks a country code, fetches billing info for it with the given token on the
 * api scheduler, then in Add mode pairs the response with the signed-in user's email and delivers
 * the result on the main scheduler. billingInfoSub holds the one active request, billingInfoLoaded
 * records a success, and addEditMode decides whether the email lookup runs.
 */
package com.galrotro.android.payment.mvp

import arrow.core.None
import arrow.core.Option
import com.galrotro.android.payment.AddEditMode
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.BillingInfoResponse
import io.reactivex.Single
import io.reactivex.disposables.Disposable

public class PaymentMethodsAddEditPresenterImpl(
    public val countryDeterminer: CountryDeterminer,
    public val coreGalroTroApi: GalroTroApiV2,
    public val rxSchedulerFactory: RxSchedulerFactory2,
    public val paymentMethods: RxPaymentMethodsStore,
    public val authController: AuthController,
    public val logger: Logger,
) : BasePresenter<PaymentMethodsAddEditUIView>(rxSchedulerFactory.main()), PaymentMethodsAddEditPresenter {

    /**
     * Set to true on success and not reset in this class, so a later failed reload leaves it true.
     */
    public var billingInfoLoaded: Boolean = false
    /**
     * Disposed at the start of each reload, so only the latest request can reach the view.
     */
    public var billingInfoSub: Disposable? = null
    /**
     * Read when the billing response arrives, not when the reload starts, so a change made in
     * between still decides whether the email is looked up.
     */
    public var addEditMode: AddEditMode = AddEditMode.Add

    public fun reloadBillingInfo(method: PaymentMethod? = null, countryCode: String? = null, token: String?) {
        // Cancelling the earlier request keeps an older response from overwriting a newer one in
        // the view.
        billingInfoSub?.dispose()

        // The payment method's country wins over the given code; without either, the device country is used
        val countrySingle = if (method?.country != null) {
            Single.just(method.country)
        } else if (countryCode != null) {
            Single.just(countryCode)
        } else {
            // A locale yields its country code and a name is used as is, then both are uppercased,
            // so a locale country of "de" becomes "DE"; firstOrError keeps only the first emission
            // and fails if none arrives.
            countryDeterminer.country()
                .map { country ->
                    when (country) {
                        is CountryDeterminer.Country.CountryLocale -> country.locale.country
                        is CountryDeterminer.Country.CountryName -> country.name
                    }
                }
                .map { it.uppercase() }
                .firstOrError()
        }

        billingInfoSub = countrySingle
            .flatMap {
                coreGalroTroApi.apiService.billingInfo(it, token)
            }
            .flatMap<Pair<BillingInfoResponse, Option<String>>> { billingInfoResponse ->
                if (addEditMode == AddEditMode.Add) {
                    // The user is an Option, so a missing user yields None instead of an email.
                    authController.authUser().map { user ->
                        Pair(billingInfoResponse, user.map { it.email })
                    }
                } else {
                    // A stored payment method carries no email address.
                    Single.just(Pair(billingInfoResponse, None as Option<String>))
                }
            }
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
            .doOnSubscribe {
                // Shows loading and clears any earlier error state before the result arrives.
                sendToView {
                    showLoading()
                    errorMode(false)
                }
            }
            .subscribe(
                { result ->
                    billingInfoLoaded = true
                    sendToView {
                        hideLoading()
                        errorMode(false)
                        modifyMode()
                        billingInfoLoaded(result.first, result.second)
                    }
                },
                {
                    // Failures from the country lookup, the billing call or the user lookup all
                    // end here, and billingInfoLoaded stays as it was.
                    sendToView {
                        networkErrorMode(method)
                    }
                },
            )
    }

    public companion object {
        /**
         * This resolves to the companion object's class name, not the presenter's.
         */
        public val TAG: String = Companion::class.java.simpleName
    }
}
