/*
 * Carries cache and experiment flags plus head and next link strings as metadata that kotlinx
 * serialization can decode and Android can pass in a Parcel.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing fields decode to their defaults, which are false, an empty list or null, and headUrl and
 * nextUrl can still be reassigned after decoding.
 */
@Serializable
@Parcelize
public data class Meta(
    override val cache: Boolean = false,

    override val experiments: List<MyTicketsBuzzfeedContent.Meta.Experiment>? = listOf(),

    @SerialName("head_url")
    public var headUrl: String? = null,

    @SerialName("next_url")
    public var nextUrl: String? = null
) : MyTicketsBuzzfeedContent.Meta() { public companion object }
