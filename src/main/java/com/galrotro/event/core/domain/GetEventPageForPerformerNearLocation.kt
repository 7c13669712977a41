package com.galrotro.event.core.domain

/**
 * Internal and sealed: invisible outside this module and implementable only within this package.
 */
internal sealed interface GetEventPageForPerformerNearLocation
