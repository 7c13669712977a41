/*
 * Routes wallet deep links to screens in the SDK's web view. canHandleDeepLink accepts a Uri when
 * its host contains "vn" and its path starts with "/wallet". handleDeepLink checks that first and
 * then picks a web route from the path, or from the path and query together. For each route it
 * builds a DeepLinkConfig from the SDK's current user, bearer token, payment-processor flag,
 * version string and two theme colours, asks VNNavigationController for a web view intent, and
 * starts it from the given Context. Nothing is cached, so each deep link reads the user, token and
 * colours as they are at that moment.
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

/**
 * Internal class that handles deep links of the Wallet type
 */
internal class VNWalletDeepLinkHandler : VNDeepLinkable {
  /**
   * Determines whether this handler can handle the deep link.
   *
   * @param uri Deep Link Uri
   */
  override fun canHandleDeepLink(uri: Uri): Boolean {
    // The host only has to contain "vn" somewhere, so both "app.vn" and "vnapp.com" pass, and the
    // path only has to start with "/wallet", so "/wallet", "/wallet/qrcode" and "/walletx" all
    // pass. Both host and path must be non-null, because the !! operators throw
    // NullPointerException on a Uri that lacks either.
    return uri.host!!.indexOf("vn").let { index ->
      index >= 0 && uri.path!!.startsWith("/wallet")
    }
  }

  /**
   * Starts at most one activity per call, using the first branch that matches. The view parameter
   * is not read here.
   */
  override fun handleDeepLink(view: View, uri: Uri, context: Context) {
    // Repeats the acceptance test, so a caller that calls this method directly without checking
    // first still gets no activity for a foreign link.
    if (!canHandleDeepLink(uri)) {
      return
    }
    // Query routes are checked before the path-only routes so these links keep their query in the
    // route. A Uri with no query skips straight to the path switch.
    if (uri.query != null) {
      // The match is exact on the whole "path?query" string. "/wallet?showPayments=1" matches the
      // first branch. "/wallet?showPayments=1&x=2" and "/wallet?showPayments=true" match nothing,
      // fall through, and then open plain "/wallet" without the query.
      when ("${uri.path}?${uri.query}") {
        "/wallet?showPayments=1" -> {
          // Colours reach the web page as "#rrggbb" strings. ContextCompat.getColor returns an
          // ARGB int, masking with 0xFFFFFF drops the alpha byte, and %06x writes lowercase hex
          // zero-padded to six digits. For example, 0xFF1A2B3C gives "#1a2b3c", and 0xFF00000F
          // gives "#00000f".
          context.startActivity(
            VNNavigationController.getWebviewIntent(
              deepLinkConfig = DeepLinkConfig(
                route = "/wallet?showPayments=1",
                user = CyneTorWeb.currentUser,
                platform = "android",
                bearerToken = CyneTorWeb.getBearerToken(context),
                isExternalPaymentProcessor = CyneTorWeb.isExternalPaymentProcessor.toString(),
                sdkVersion = context.getString(R.string.vn_app_version),
                bgColor = String.format(
                  "#%06x",
                  0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorPrimary)
                ),
                accentColor = String.format(
                  "#%06x",
                  0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorOnPrimary)
                )
              ),
              context = context,
            )
          )
          // Returning here is what stops the path switch below from matching "/wallet" and
          // starting a second activity for the same link.
          return
        }
        "/wallet?showBadge=1" -> {
          // Built the same way as the showPayments route. Only the route string differs, and it
          // repeats the matched path and query exactly.
          context.startActivity(
            VNNavigationController.getWebviewIntent(
              deepLinkConfig = DeepLinkConfig(
                route = "/wallet?showBadge=1",
                user = CyneTorWeb.currentUser,
                platform = "android",
                bearerToken = CyneTorWeb.getBearerToken(context),
                isExternalPaymentProcessor = CyneTorWeb.isExternalPaymentProcessor.toString(),
                sdkVersion = context.getString(R.string.vn_app_version),
                bgColor = String.format(
                  "#%06x",
                  0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorPrimary)
                ),
                accentColor = String.format(
                  "#%06x",
                  0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorOnPrimary)
                )
              ),
              context = context,
            )
          )
          // As with showPayments, this return ends handling so only one activity is started.
          return
        }
      }
    }

    // Only the path is compared here, so any query that did not match above is dropped from the
    // route. A path that matches no branch, such as "/wallet/unknown", starts nothing and returns
    // silently. Every branch builds the same config fields and changes only the route.
    when (uri.path) {
      "/wallet" -> VNNavigationController.getWebviewIntent(
        deepLinkConfig = DeepLinkConfig(
          route = "/wallet",
          user = CyneTorWeb.currentUser,
          platform = "android",
          bearerToken = CyneTorWeb.getBearerToken(context),
          isExternalPaymentProcessor = CyneTorWeb.isExternalPaymentProcessor.toString(),
          sdkVersion = context.getString(R.string.vn_app_version),
          bgColor = String.format(
            "#%06x",
            0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorPrimary)
          ),
          accentColor = String.format(
            "#%06x",
            0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorOnPrimary)
          ),
        ),
        context = context,
      )?.also {
        // In this branch the activity starts only when getWebviewIntent returns an intent, because
        // of the ?.also on its result.
        context.startActivity(it)
      }
      "/wallet/scanner" -> context.startActivity(
        VNNavigationController.getWebviewIntent(
          deepLinkConfig = DeepLinkConfig(
            route = "/wallet/scanner",
            user = CyneTorWeb.currentUser,
            platform = "android",
            bearerToken = CyneTorWeb.getBearerToken(context),
            isExternalPaymentProcessor = CyneTorWeb.isExternalPaymentProcessor.toString(),
            sdkVersion = context.getString(R.string.vn_app_version),
            bgColor = String.format(
              "#%06x",
              0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorPrimary)
            ),
            accentColor = String.format(
              "#%06x",
              0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorOnPrimary)
            )
          ),
          context = context,
        )
      )
      "/wallet/scan-and-pay" -> context.startActivity(
        VNNavigationController.getWebviewIntent(
          deepLinkConfig = DeepLinkConfig(
            route = "/wallet/scan-and-pay",
            user = CyneTorWeb.currentUser,
            platform = "android",
            bearerToken = CyneTorWeb.getBearerToken(context),
            isExternalPaymentProcessor = CyneTorWeb.isExternalPaymentProcessor.toString(),
            sdkVersion = context.getString(R.string.vn_app_version),
            bgColor = String.format(
              "#%06x",
              0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorPrimary)
            ),
            accentColor = String.format(
              "#%06x",
              0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorOnPrimary)
            )
          ),
          context = context,
        )
      )
      "/wallet/virtual-currency/transfer" -> context.startActivity(
        VNNavigationController.getWebviewIntent(
          deepLinkConfig = DeepLinkConfig(
            route = "/wallet/virtual-currency/transfer",
            user = CyneTorWeb.currentUser,
            platform = "android",
            bearerToken = CyneTorWeb.getBearerToken(context),
            isExternalPaymentProcessor = CyneTorWeb.isExternalPaymentProcessor.toString(),
            sdkVersion = context.getString(R.string.vn_app_version),
            bgColor = String.format(
              "#%06x",
              0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorPrimary)
            ),
            accentColor = String.format(
              "#%06x",
              0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorOnPrimary)
            )
          ),
          context = context,
        )
      )
      "/wallet/virtual-currency/activity" -> context.startActivity(
        VNNavigationController.getWebviewIntent(
          deepLinkConfig = DeepLinkConfig(
            route = "/wallet/virtual-currency/activity",
            user = CyneTorWeb.currentUser,
            platform = "android",
            bearerToken = CyneTorWeb.getBearerToken(context),
            isExternalPaymentProcessor = CyneTorWeb.isExternalPaymentProcessor.toString(),
            sdkVersion = context.getString(R.string.vn_app_version),
            bgColor = String.format(
              "#%06x",
              0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorPrimary)
            ),
            accentColor = String.format(
              "#%06x",
              0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorOnPrimary)
            )
          ),
          context = context,
        )
      )
      "/wallet/qrcode" -> context.startActivity(
        VNNavigationController.getWebviewIntent(
          deepLinkConfig = DeepLinkConfig(
            route = "/wallet/qrcode",
            user = CyneTorWeb.currentUser,
            platform = "android",
            bearerToken = CyneTorWeb.getBearerToken(context),
            isExternalPaymentProcessor = CyneTorWeb.isExternalPaymentProcessor.toString(),
            sdkVersion = context.getString(R.string.vn_app_version),
            bgColor = String.format(
              "#%06x",
              0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorPrimary)
            ),
            accentColor = String.format(
              "#%06x",
              0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorOnPrimary)
            )
          ),
          context = context,
        )
      )
      "/wallet/virtual-currency/awards-rules" -> context.startActivity(
        VNNavigationController.getWebviewIntent(
          deepLinkConfig = DeepLinkConfig(
            route = "/wallet/virtual-currency/awards-rules",
            user = CyneTorWeb.currentUser,
            platform = "android",
            bearerToken = CyneTorWeb.getBearerToken(context),
            isExternalPaymentProcessor = CyneTorWeb.isExternalPaymentProcessor.toString(),
            sdkVersion = context.getString(R.string.vn_app_version),
            bgColor = String.format(
              "#%06x",
              0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorPrimary)
            ),
            accentColor = String.format(
              "#%06x",
              0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorOnPrimary)
            )
          ),
          context = context,
        )
      )
      // Both settings paths open the same profile settings page
      "/profile/settings", "/wallet/profile/settings" -> context.startActivity(
        VNNavigationController.getWebviewIntent(
          deepLinkConfig = DeepLinkConfig(
            route = "/profile/settings",
            user = CyneTorWeb.currentUser,
            platform = "android",
            bearerToken = CyneTorWeb.getBearerToken(context),
            isExternalPaymentProcessor = CyneTorWeb.isExternalPaymentProcessor.toString(),
            sdkVersion = context.getString(R.string.vn_app_version),
            bgColor = String.format(
              "#%06x",
              0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorPrimary)
            ),
            accentColor = String.format(
              "#%06x",
              0xFFFFFF and ContextCompat.getColor(context, R.color.vnColorOnPrimary)
            )
          ),
          context = context,
        )
      )
    }
  }
}
