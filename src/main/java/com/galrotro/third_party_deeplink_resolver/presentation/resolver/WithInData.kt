/*
 * Sealed contract giving each implementing Model state access to its InData.
 */
package com.galrotro.third_party_deeplink_resolver.presentation.resolver

sealed interface WithInData {
    val inData: InData
}
