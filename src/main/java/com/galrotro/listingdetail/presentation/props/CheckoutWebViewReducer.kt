/*
 * Builds the checkout web view props from the listing detail Model. invoke first assembles a
 * checkout URL on the app base URL from listing, event, purchase and session data. It then derives
 * the URL the web view loads, wrapping the checkout URL in an oauth2/exchange redirect when a
 * single-use token is available. Both URLs stay null until a device user id exists and the token
 * has finished loading. Each user action callback turns into a ListingDetailMessage passed to
 * send, so the reducer keeps no state of its own.
 */
package com.galrotro.listingdetail.presentation.props

import android.webkit.CookieManager
import com.galrotro.android.pricedisplay.DeviceLocaleProvider
import com.galrotro.android.pricedisplay.DeviceLocaleProviderImpl
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.BuildVersion
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.listingdetail.presentation.ListingDetailMessage
import com.galrotro.listingdetail.presentation.ListingDetailMessage.Checkout
import com.galrotro.listingdetail.presentation.ListingDetailMessage.Navigation
import com.galrotro.listingdetail.presentation.Model
import dev.zacsweers.metro.Inject
import java.net.URLEncoder
import okhttp3.HttpUrl

/**
 * A single-method interface, so callers can supply a lambda in place of Impl.
 */
internal fun interface CheckoutWebViewReducer {

  operator fun invoke(model: Model, send: (ListingDetailMessage) -> Unit): ListingDetailCheckoutWebViewProps

  @Inject
  class Impl(
      private val buildVersion: BuildVersion,
      private val deviceLocaleProvider: DeviceLocaleProvider,
  ) : CheckoutWebViewReducer {
    override fun invoke(model: Model, send: (ListingDetailMessage) -> Unit): ListingDetailCheckoutWebViewProps {
      val webViewModel = model.webViewModel

      val userSessionId = webViewModel.userSessionId
      val siftSessionId = webViewModel.siftSessionId
      val authentication = webViewModel.authentication
      val appUrl = model.baseUrl

      // Null when there is no device user id or the single-use token is still loading, which in
      // turn makes both returned URLs null.
      val checkoutUrl: HttpUrl? =
          webViewModel.deviceUserId
              ?.let { deviceUserId ->
                if (authentication == Model.Authentication.SingleUseToken.Loading) return@let null

                val args = model.args

                val listing = args.listing
                val eventInfo = args.event
                val currencyCode = args.currencyCode
                val purchase = model.splitsModel
                val quantity = purchase.selectedQuantity
                val selectedSeats = purchase.selectedSeats
                val accessCode = args.accessCode

                appUrl
                    .newBuilder()
                    .addPathSegment("checkout")
                    .apply {
                      // Skips a parameter whose value is null, so optional fields such as mk, row,
                      // w or the session ids are left out rather than sent empty; non-null values,
                      // empty strings included, are still added.
                      fun addQueryParameterSafe2(name: String, value: String?) =
                          value?.let { addQueryParameter(name, it) }

                      // Both baseprice and sgp carry the listing base price, while price carries
                      // the total with fees and shipping.
                      addQueryParameterSafe2(name = "baseprice", value = listing.pricing.basePrice.toString())
                      addQueryParameterSafe2(name = "dq", value = listing.dealQuality.absolute.toString())
                      addQueryParameterSafe2(
                          name = "ddq",
                          value = listing.dealQuality.displayLabel,
                      )
                      // An event id override on the listing takes precedence over the event's own
                      // id.
                      addQueryParameterSafe2(
                          name = "eid",
                          value =
                              listing.listingEventIdOverride?.toString()
                                  ?: eventInfo.id.toString(),
                      )
                      addQueryParameterSafe2(
                          name = "et",
                          value = if (listing.isEticket) "1" else "0",
                      )
                      addQueryParameterSafe2(name = "fbp", value = "true")
                      addQueryParameterSafe2(name = "gidx", value = "-1")
                      addQueryParameterSafe2(name = "is_quantity_specified", value = "true")
                      addQueryParameterSafe2(name = "market", value = listing.market.name)
                      addQueryParameterSafe2(name = "mk", value = listing.mapKey?.rawString)
                      addQueryParameterSafe2(name = "price", value = listing.pricing.pricePlusFeesAndShipping.toString())
                      addQueryParameterSafe2(name = "quantity", value = quantity.toString())
                      addQueryParameterSafe2(name = "region", value = "-1")
                      // Only SectionAndRow seat locations have a row, so any other kind of
                      // location leaves row out, while section is read from every location type.
                      addQueryParameterSafe2(
                          name = "row",
                          value =
                              (listing.seatLocation as? SeatLocation.SectionAndRow)?.normalizedRowName,
                      )
                      addQueryParameterSafe2(
                          name = "section",
                          value = listing.seatLocation.normalizedSectionName,
                      )
                      addQueryParameterSafe2(name = "sg", value = "0")
                      addQueryParameterSafe2(
                          name = "sgo_ac",
                          value = accessCode,
                      )
                      addQueryParameterSafe2(name = "sgp", value = listing.pricing.basePrice.toString())
                      addQueryParameterSafe2(name = "sgp_currency_code", value = currencyCode.code)
                      addQueryParameterSafe2(
                          name = "tid",
                          value = listing.id,
                      )
                      addQueryParameterSafe2(
                          name = "view_type",
                          value = "standard_event_page",
                      )
                      addQueryParameterSafe2(name = "w", value = listing.pricing.wholesalePrice?.toString())
                      addQueryParameterSafe2(name = "sixpack_client_id", value = deviceUserId.value)
                      addQueryParameterSafe2(name = "sift_session_id", value = siftSessionId)

                      addQueryParameterSafe2(name = "sg_user_session_id", value = userSessionId)

                      addQueryParameterSafe2(name = "client_version", value = buildVersion.value)
                      // The locale is sent as a BCP 47 tag with its extensions removed, so en-US
                      // carrying a calendar extension is sent as plain en-US.
                      addQueryParameterSafe2(
                          name = "set_locale",
                          value = (deviceLocaleProvider as DeviceLocaleProviderImpl).locale.stripExtensions().toLanguageTag(),
                      )

                      // Each selected seat adds its own seats[] parameter in list order, and a
                      // null selection adds none.
                      selectedSeats?.forEach {
                        addQueryParameterSafe2(name = "seats[]", value = it)
                      }
                    }
              }
              ?.apply {
                addQueryParameter("webview", "true")
                addQueryParameter("webview_platform", "android")
              }
              ?.build()

      // Despite its name, this holds the URL the web view loads, not the token: the exchange URL
      // when a token is available, otherwise the plain checkout URL, or null while loading.
      val singleUseToken: String? =
          checkoutUrl
              ?.let { url ->
                fun addQueryParams(builder: HttpUrl.Builder): HttpUrl {
                  return builder
                      .apply {
                        fun addQueryParameterSafe2(name: String, value: String?) =
                            value?.let { addQueryParameter(name, it) }

                        addQueryParameterSafe2(
                            name = "set_locale",
                            value = (deviceLocaleProvider as DeviceLocaleProviderImpl).locale.stripExtensions().toLanguageTag(),
                        )
                        addQueryParameter(
                            "sixpack_client_id", webViewModel.deviceUserId?.value
                        )
                        addQueryParameter("sift_session_id", webViewModel.siftSessionId)
                        addQueryParameter("sg_user_session_id", webViewModel.userSessionId)
                      }
                      .build()
                }

                // Anonymous users and sessions that need no token load the checkout URL directly,
                // while an Available token routes through base/oauth2/exchange?redirect=<checkout
                // URL>&single_use_token=<token> plus the locale and session parameters.
                when (authentication) {
                  is Model.Authentication.SingleUseToken.Loading -> null
                  Model.Authentication.Anonymous,
                  Model.Authentication.SingleUseToken.Unnecessary -> url

                  is Model.Authentication.SingleUseToken.Available -> {
                    addQueryParams(
                        appUrl
                            .newBuilder()
                            .addPathSegments("oauth2/exchange")
                            .addQueryParameter("redirect", URLEncoder.encode(url.toString(), "UTF-8"))
                            .addQueryParameter("single_use_token", authentication.token)
                    )
                  }
                }
              }
              ?.toString()

      // The bare checkout URL is exposed separately, whatever the authentication state.
      val websiteUrl: String? = checkoutUrl?.toString()

      return ListingDetailCheckoutWebViewProps(
          webviewUrl = singleUseToken,
          checkoutUrl = websiteUrl,
          isWebViewAvailable = runCatching { CookieManager.getInstance() }.isSuccess,
          isWebViewReady = webViewModel.isWebViewReady,
          isGooglePayAvailable = model.googlePayAvailable,
          isGuestCheckout = model.currentUser == null,
          onWebViewReadinessChanged = { send(ListingDetailMessage.WebViewReadinessChanged(it)) },
          onOpenCustomTab = { send(Navigation.Request.LaunchCustomTab(it)) },
          onUserTappedHelp = { send(Navigation.Request.Help) },
          onUserTappedLogIn = { email, prompt -> send(Navigation.Request.Login(email, prompt)) },
          onCheckoutStarted = { send(Checkout.Started(uiOrigin = null)) },
          onCheckoutSuccess = { token -> send(Checkout.Success(token?.let { ProtectedString(it) })) },
          onCheckoutFailure = { send(Checkout.Failure) },
          onWebViewTimedOut = { pageUrl -> send(Checkout.TimedOut(pageUrl)) },
          onExitDialogShown = { send(Checkout.ExitDialogShown) },
          onExitDialogDismissed = { send(Checkout.ExitDialogDismissed) },
          onExitDialogConfirmed = { send(Checkout.ExitDialogConfirmed) },
          onCheckoutExited = { send(Checkout.Exited) },
          getPaymentData = { request -> model.paymentsClient.loadPaymentData(request) },
          onRetryLoad = { send(ListingDetailMessage.RefreshSingleUseToken(model.currentUser)) },
      )
    }
  }
}
