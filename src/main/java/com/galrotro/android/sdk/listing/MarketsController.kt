package com.galrotro.android.sdk.listing

/**
 * Declares no members, so implementing it adds no methods to a class.
 */
public interface MarketsController
