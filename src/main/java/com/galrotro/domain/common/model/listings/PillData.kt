package com.galrotro.domain.common.model.listings

/**
 * The pill payload model lives with the listings API models; this name points at it.
 */
typealias PillData = com.galrotro.android.api.listings.model.PillData
