/*
 * Lists web page kinds, serialized by their @SerialName strings, and maps a URL path plus query to
 * one of them. getType joins path and query into one string and tests it in a fixed order, so the
 * first matching rule wins. Anything that matches no rule becomes UNKNOWN.
 */
package com.cynetor.vnwebsdk.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VNWebPageType(type: String) {

    @SerialName("vendors")
    VENDORS("vendors"),
    @SerialName("menu")
    MENU("menu"),
    @SerialName("receipt")
    RECEIPT("receipt"),
    @SerialName("wallet")
    WALLET("wallet"),
    @SerialName("wallet_vc_activity")
    WALLET_VC_ACTIVITY("wallet_vc_activity"),
    @SerialName("wallet_vc_transfer")
    WALLET_VC_TRANSFER("wallet_vc_transfer"),
    @SerialName("wallet_awards_rules")
    WALLET_AWARDS_RULES("wallet_awards_rules"),
    @SerialName("wallet_settings")
    WALLET_SETTINGS("wallet_settings"),
    @SerialName("wallet_payments")
    WALLET_PAYMENTS("wallet_payemnts"),
    @SerialName("wallet_badge")
    WALLET_BADGE("wallet_badge"),
    @SerialName("wallet_scan_and_pay")
    WALLET_SCAN_AND_PAY("wallet_scan_and_pay"),
    @SerialName("wallet_scanner")
    WALLET_SCANNER("wallet_scanner"),
    @SerialName("wallet_qr_code")
    WALLET_QR_CODE("wallet_qr_code"),
    @SerialName("unknown")
    UNKNOWN("unknown");


    companion object {
        // Maps a web URL path and optional query to the page type it shows.
        fun getType(urlPath: String? = "", urlQuery: String? = ""): VNWebPageType {
            // A null path becomes the literal text "null", not an empty string.
            var url = "" + urlPath
            // Only a null query is skipped; an empty one still appends "?". So ("/wallet", null)
            // gives WALLET, but ("/wallet", "") builds "/wallet?" and misses the exact checks.
            urlQuery?.let {
                url += "?$it"
            }
            // Receipt rules run before menu rules, so a URL containing both "/orders/" and
            // "/menu/" is RECEIPT. The substring tests also scan the appended query.
            if (url.contains("/orders/") || url.contentEquals("/experience_orders")) {
                return RECEIPT
            }
            // For example, "/experiences/12" contains "/experiences" and yields MENU.
            if (url.contains("/menu/") || url.contains("/experiences")) {
                return MENU
            }

            // Exact comparisons use the joined string, so query-based pages such as
            // WALLET_PAYMENTS need path "/wallet" with query "showPayments=1".
            if(url == "/wallet") {
                return WALLET
            }
            if(url == "/wallet/virtual-currency/activity") {
                return WALLET_VC_ACTIVITY
            }
            if(url == "/wallet/virtual-currency/transfer") {
                return WALLET_VC_TRANSFER
            }
            if(url == "/wallet/virtual-currency/awards-rules") {
                return WALLET_AWARDS_RULES
            }
            if(url == "/profile/settings") {
                return WALLET_SETTINGS
            }
            if(url == "/wallet?showPayments=1") {
                return WALLET_PAYMENTS
            }
            if(url == "/wallet?showBadge=1") {
                return WALLET_BADGE
            }
            if(url == "/wallet/scan-and-pay") {
                return WALLET_SCAN_AND_PAY
            }
            if(url == "/wallet/scanner") {
                return WALLET_SCANNER
            }
            if(url == "/wallet/qrcode") {
                return WALLET_QR_CODE
            }

            // This test uses the raw urlPath rather than the joined string, so "/" with any query,
            // such as ("/", "x=1"), still gives VENDORS.
            if (urlPath == "/") {
                return VENDORS
            }
            return UNKNOWN
        }
    }
}
