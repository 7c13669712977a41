package com.galrotro.android.auth.core.repository

/**
 * Bodiless interface with no members; implementers have nothing to override.
 */
public interface SingleUseTokenRepository
