/*
 * Carries two optional strings, both null by default, for kotlinx serialization and Android
 * parcelling.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class Client(
    public val ifa: String? = null,
    public val ifv: String? = null,
) : Parcelable
