/*
 * Reports whether the message data holds a non-null String under its tracking key.
 */
package com.galrotro.android.messaging

public class VenueCommerceCloudMessageHandler : CloudMessageHandler {
    public fun handleCloudMessage(data: MutableMap<String, Any?>): Boolean {
        return data["af-uinstall-tracking"] as String? != null
    }

}
