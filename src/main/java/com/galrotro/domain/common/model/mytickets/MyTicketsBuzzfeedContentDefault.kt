/*
 * Concrete content record that kotlinx.serialization reads from JSON and Android can pass between
 * components as a Parcelable.
 */
package com.galrotro.domain.common.model.mytickets

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * rawStyleType comes from the JSON key "style_type" and is null when that key is absent;
 * localMetadata is the only mutable property.
 */
@Parcelize
@Serializable
public data class MyTicketsBuzzfeedContentDefault(
    override val id: String,
    override var localMetadata: LocalMetadata?,
    override val meta: MetaDefault?,
    @SerialName("style_type") override val rawStyleType: String? = null,
) : MyTicketsBuzzfeedContent(), Parcelable
