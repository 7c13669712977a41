/*
 * Runs as an AppInitializable to hook the CyneTor web SDK into the app. It hands the SDK the
 * analytics callbacks and the external payment processor, turns off multiple orders, and registers
 * the navigation listener. It also forwards foreground events into the venue commerce message
 * dispatcher.
 */
package com.galrotro.android.commerce

import android.app.Application
import com.galrotro.android.app.AppSessionForegroundedListener
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.venue.commerce.android.callbacks.CyneTorAnalyticsCallbacks
import com.galrotro.venue.commerce.android.callbacks.CyneTorNavigationCallbacks
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher
import com.cynetor.vnwebsdk.VNNavigationController
import com.cynetor.vnwebsdk.CyneTorWeb
import com.cynetor.vnwebsdk.protocol.PaymentProcessable

class VenueCommerceInitializer(
    private val analyticsCallbacks: CyneTorAnalyticsCallbacks,
    private val navigationCallbacks: CyneTorNavigationCallbacks,
    private val paymentProcessor: PaymentProcessable,
    private val venueCommerceDispatcher: MessageDispatcher<VenueCommercePresentation.Message>,
) : AppInitializable {

    /**
     * Wires analytics, external payment processing and navigation callbacks into the CyneTor
     * SDK.
     */
    override operator fun invoke(application: Application) {
        CyneTorWeb.configureAnalytics(analyticsCallbacks)
        CyneTorWeb.configureExternalPaymentProcessor(paymentProcessor)
        // The flag is hard-coded to false, so the SDK is set for single orders whatever the
        // injected dependencies are.
        CyneTorWeb.setSupportsMultipleOrders(false)
        VNNavigationController.addNavigationListener(navigationCallbacks)

        // These lifecycle callbacks stay registered for the application's lifetime. Each time the
        // listener runs its block, a Public.AppReturnedFromBackground message is dispatched.
        application.registerActivityLifecycleCallbacks(
            AppSessionForegroundedListener {
                venueCommerceDispatcher.invoke(VenueCommercePresentation.Message.Public.AppReturnedFromBackground)
            }
        )
    }

}
