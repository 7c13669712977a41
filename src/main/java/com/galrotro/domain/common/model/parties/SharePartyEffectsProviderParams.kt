/*
 * Bundles a share URL, host identifier and optional event title into one Parcelable value for
 * Android Bundles.
 */
package com.galrotro.domain.common.model.parties

import android.os.Parcelable

import com.galrotro.domain.common.model.rally.TitleMetadata

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class SharePartyEffectsProviderParams(
    val shareUrl: String,
    val hostIdentifier: String,
    val eventTitle: TitleMetadata?,
): Parcelable
