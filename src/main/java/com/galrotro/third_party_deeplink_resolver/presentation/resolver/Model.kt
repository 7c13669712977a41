/*
 * Three states (loading, unresolved, and resolved with an output URI), each keeping its InData
 * through WithInData.
 */
package com.galrotro.third_party_deeplink_resolver.presentation.resolver

sealed class Model : WithInData {
    data class LoadingUri(override val inData: InData) : Model()

    data class UnresolvedUri(override val inData: InData) : Model()

    data class ResolvedUri(
        override val inData: InData,
        val outUri: String,
    ) : Model()
}
