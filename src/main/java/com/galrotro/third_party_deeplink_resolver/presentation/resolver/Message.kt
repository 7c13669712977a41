/*
 * Resolution outcomes: each keeps the input URI, and the success case adds the resolved URI.
 */
package com.galrotro.third_party_deeplink_resolver.presentation.resolver

sealed class Message {
    data class LoadedWithoutResult(val inUri: String) : Message()

    data class LoadedWithResult(
        val inUri: String,
        val resolvedUri: String,
    ) : Message()
}
