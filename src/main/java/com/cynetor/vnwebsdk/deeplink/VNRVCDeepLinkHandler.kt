/*
 * Opens the RVC web view from a deep link whose host contains "vn", whose path starts with "/rvc"
 * and whose query has a "pt" key. handleDeepLink rechecks that and turns pt into a ProductType.
 * Then, by exact path, it builds a DeepLinkConfig from that type, the current user, bearer token,
 * payment-processor flag, SDK version and theme colours, and starts the Intent from
 * VNNavigationController. For "/rvc/menu" the mid, eid, iid and vid parameters are added too.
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
import com.cynetor.vnwebsdk.types.ProductType
import com.cynetor.vnwebsdk.util.whenAllNotNull

/**
Open the RVC menu with the product type from the "pt" parameter
The menu route may also carry menu, event, item and variant ids
 */
internal class VNRVCDeepLinkHandler : VNDeepLinkable {
    override fun canHandleDeepLink(uri: Uri): Boolean {
        // Any path starting with "/rvc", even "/rvcx", passes this check, yet handleDeepLink opens
        // a screen only for exactly "/rvc" or "/rvc/menu".
        return (uri.host?.indexOf("vn")!! >= 0 && (uri.path?.startsWith("/rvc")!! || uri.path?.startsWith("/rvc/menu")!!) && uri.queryParameterNames.contains(
            "pt"
        ))
    }

    override fun handleDeepLink(
        view: View,
        uri: Uri,
        context: Context
    ) {
        if (!canHandleDeepLink(uri)) return

        // The pt value is uppercased before the enum lookup, so pt=abc is looked up as ABC. A name
        // that matches no ProductType constant throws IllegalArgumentException, and the link is
        // dropped without opening anything.
        val productType = try {
            ProductType.valueOf(uri.getQueryParameter("pt")?.uppercase()!!)
        } catch (e: IllegalArgumentException) {
            return
        }

        when (uri.path) {
            "/rvc" -> {
                // Unlike the menu case, no menu, event, item or variant ids are set here. The
                // colours are the theme colours with the alpha byte masked off, written as six
                // lowercase hex digits.
                val intent = VNNavigationController.getWebviewIntent(
                    DeepLinkConfig(
                        productType = productType,
                        user = CyneTorWeb.currentUser,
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
            "/rvc/menu" -> {
                val menuId = uri.getQueryParameter("mid")
                val eventId = uri.getQueryParameter("eid")

                val itemId = uri.getQueryParameter("iid")
                val variantId = uri.getQueryParameter("vid")

                // Only menuId is listed for whenAllNotNull, so eventId, itemId and variantId are
                // passed to DeepLinkConfig even when their parameters are absent and
                // getQueryParameter returned null.
                listOf(
                    menuId
                ).whenAllNotNull {
                    val intent = VNNavigationController.getWebviewIntent(
                        DeepLinkConfig(
                            productType = productType,
                            user = CyneTorWeb.currentUser,
                            menuId = menuId,
                            eventId = eventId,
                            itemId = itemId,
                            variantId = variantId,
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
}
