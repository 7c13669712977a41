/*
 * Wires the CyneTor web SDK to the injected analytics, payment and navigation handlers at startup,
 * and tells the venue commerce dispatcher each time the app returns to the foreground. All of this
 * work happens in initialize, which takes the Application. Each call to initialize registers
 * another lifecycle callback on that Application.
 */
package com.galrotro.android.commerce

import android.app.Application
import com.galrotro.android.app.AppSessionForegroundedListener
import com.galrotro.android.contract.AppInitializable
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation
import com.galrotro.venue.commerce.domain.presentation.mvi.MessageDispatcher
import com.cynetor.vnwebsdk.VNNavigationController
import com.cynetor.vnwebsdk.CyneTorWeb
import com.cynetor.vnwebsdk.protocol.PaymentProcessable
import com.cynetor.vnwebsdk.protocol.VNAnalyticsInterface
import com.cynetor.vnwebsdk.protocol.VNNavigationControllerInterface

/**
 * Connects the CyneTor web SDK to this app's analytics, navigation and payment handlers, and
 * sends app foreground returns to the venue commerce dispatcher.
 */
class VenueCommerceAppInitializable(
    private val analyticsCallbacks: VNAnalyticsInterface,
    private val navigationCallbacks: VNNavigationControllerInterface,
    private val paymentProcessor: PaymentProcessable,
    private val venueCommerceDispatcher: MessageDispatcher<VenueCommercePresentation.Message>
) : AppInitializable {
    override fun initialize(application: Application) {
        CyneTorWeb.apply {
            configureAnalytics(analyticsCallbacks)
            configureExternalPaymentProcessor(paymentProcessor)
            // The multiple-orders flag is fixed to false here rather than being read from any
            // configuration.
            setSupportsMultipleOrders(false)
        }

        VNNavigationController.addNavigationListener(navigationCallbacks)

        // The listener is registered on the Application, so it sees lifecycle events from every
        // activity. The message it dispatches carries no data, only the fact that the app came
        // back.
        application.registerActivityLifecycleCallbacks(
            AppSessionForegroundedListener {
                venueCommerceDispatcher.invoke(
                    VenueCommercePresentation.Message.Public.AppReturnedFromBackground
                )
            }
        )
    }
}
