package com.galrotro.android.listings.core

/**
 * Declares no members, so implementing it adds no obligations.
 */
interface AccessCodeProvider
