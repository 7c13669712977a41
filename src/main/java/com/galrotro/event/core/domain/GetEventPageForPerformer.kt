package com.galrotro.event.core.domain

/**
 * Sealed with no members; direct implementations must be declared in this module and package.
 */
public sealed interface GetEventPageForPerformer
