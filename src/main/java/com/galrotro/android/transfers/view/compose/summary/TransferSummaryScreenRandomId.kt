package com.galrotro.android.transfers.view.compose.summary

import java.util.UUID

// Produces a new random UUID string on each call.
internal val randomId: () -> String = { UUID.randomUUID().toString() }
