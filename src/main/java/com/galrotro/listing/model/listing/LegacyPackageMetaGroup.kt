/*
 * Wraps a set of package metas as one parcelable value.
 */
package com.galrotro.listing.model.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class LegacyPackageMetaGroup(
    val meta: Set<LegacyPackageMeta>
) : Parcelable
