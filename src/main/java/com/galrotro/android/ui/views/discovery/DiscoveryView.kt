/*
 * Exposes the typed DiscoveryContent a view holds, or null when it has none.
 */
package com.galrotro.android.ui.views.discovery

import com.galrotro.api.model.discovery.content.DiscoveryContent

interface DiscoveryView<Content : DiscoveryContent> {

    val data: Content?
}
