package com.galrotro.twofactor.view.verification

import java.util.UUID

/**
 * Generates a new random screen presentation ID on each call.
 */
public val ScreenPresentationId: () -> String = { UUID.randomUUID().toString() }
