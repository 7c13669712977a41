/*
 * Turns order deep links into web view screens. canHandleDeepLink accepts a host containing "vn"
 * and a path under "/order". handleDeepLink rechecks that and picks a web route from the exact
 * path. It then builds a DeepLinkConfig from the current user, bearer token, payment-processor
 * flag, SDK version string and theme colours, and starts the Intent that VNNavigationController
 * builds from it. Paths that pass the check but match neither case do nothing.
 */
package com.cynetor.vnwebsdk.deeplink

import android.content.Context
import android.net.Uri
import android.view.View

import androidx.core.content.ContextCompat

import com.cynetor.vnwebsdk.R
import com.cynetor.vnwebsdk.VNNavigationController
import com.cynetor.vnwebsdk.CyneTorWeb
import com.cynetor.vnwebsdk.models.DeepLinkConfig
import com.cynetor.vnwebsdk.protocol.VNDeepLinkable

internal class VNOrderDeepLinkHandler : VNDeepLinkable {

    override fun canHandleDeepLink(uri: Uri): Boolean {
        // The host test is a substring match, so "vn" anywhere in the host counts. The path test
        // is a prefix match, so "/order/activity/x" is accepted here even though handleDeepLink
        // opens nothing for it.
        return uri.host?.indexOf("vn")!! >= 0 && uri.path?.startsWith("/order")!!
    }

    override fun handleDeepLink(view: View, uri: Uri, context: Context) {
        if (!canHandleDeepLink(uri)) {
            return
        }

        // Matching is exact, so a trailing slash, as in "/order/activity/", falls through both
        // cases.
        when (uri.path) {
            "/order/activity" -> {
                // The colours are sent as lowercase six-digit hex. The and 0xffffff mask drops the
                // alpha byte, so 0xFF3366CC becomes "#3366cc", and %06x keeps leading zeros, so
                // 0xFF0000FF becomes "#0000ff".
                val intent = VNNavigationController.getWebviewIntent(
                    DeepLinkConfig(
                        user = CyneTorWeb.currentUser,
                        route = "/profile/orders",
                        platform = "android",
                        bearerToken = CyneTorWeb.getBearerToken(context),
                        isExternalPaymentProcessor = CyneTorWeb.isExternalPaymentProcessor.toString(),
                        sdkVersion = context.getString(R.string.vn_app_version),
                        bgColor = "#%06x".format(
                            ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff
                        ),
                        accentColor = "#%06x".format(
                            ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff
                        )
                    ),
                    context = context
                )

                context.startActivity(intent)
            }
            "/order/receipt" -> {
                // A link without a uuid opens nothing.
                val orderId = uri.getQueryParameter("uuid") ?: return

                // The uuid goes into the route unchanged, so uuid=abc opens "/orders/abc".
                val intent = VNNavigationController.getWebviewIntent(
                    DeepLinkConfig(
                        user = CyneTorWeb.currentUser,
                        route = "/orders/$orderId",
                        platform = "android",
                        bearerToken = CyneTorWeb.getBearerToken(context),
                        isExternalPaymentProcessor = CyneTorWeb.isExternalPaymentProcessor.toString(),
                        sdkVersion = context.getString(R.string.vn_app_version),
                        bgColor = "#%06x".format(
                            ContextCompat.getColor(context, R.color.vnColorPrimary) and 0xffffff
                        ),
                        accentColor = "#%06x".format(
                            ContextCompat.getColor(context, R.color.vnColorOnPrimary) and 0xffffff
                        )
                    ),
                    context = context
                )

                context.startActivity(intent)
            }
        }
    }
}
