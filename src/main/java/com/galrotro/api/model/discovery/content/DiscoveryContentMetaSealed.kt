/*
 * Defines a closed, Parcelable family of discovery content metadata types.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcelable

import com.galrotro.domain.common.model.meta.MetaExperiment

sealed class DiscoveryContentMetaSealed : Parcelable {
    /**
     * Each subtype must supply its own reassignable experiments list.
     */
    abstract var experiments: List<MetaExperiment>
}
