package com.galrotro.android.mlbticketscarousel.view

import android.content.Context

/**
 * Names the ticket whose data the MLB network data provider loads; the context is the
 * fragment's, used to reach app resources while loading.
 */
data class SgmDataIdentifier(
    val context: Context,
    val identifier: String,
)
