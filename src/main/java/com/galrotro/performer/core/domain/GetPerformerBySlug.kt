package com.galrotro.performer.core.domain

/**
 * Declares no members, so implementing it requires overriding nothing.
 */
interface GetPerformerBySlug
