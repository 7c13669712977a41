/*
 * Extracts affiliate, product and placement attribution from a deep link's aid, rid and pid query
 * parameters.
 */
package com.galrotro.android.deeplink

import android.net.Uri
import com.galrotro.android.tracker.DeeplinkAttributionParams

object DeeplinkUtils {

    @JvmStatic
    fun Uri.toAttributionParams(): DeeplinkAttributionParams? {
        val aid = getQueryParameter("aid")
        val rid = getQueryParameter("rid")
        val pid = getQueryParameter("pid")

        // No params object is made when all three are absent.
        if (aid == null && rid == null && pid == null) {
            return null
        }

        // campaignUrl is the whole URI only if some query key starts with utm_, e.g.
        // ?pid=7&utm_source=mail.
        return DeeplinkAttributionParams(
            affiliateId = aid,
            productId = rid,
            placementId = pid,
            campaignUrl = toString().takeIf { queryParameterNames.any { it.startsWith("utm_") } }
        )
    }
}
