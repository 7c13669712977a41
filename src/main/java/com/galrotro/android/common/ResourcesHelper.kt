package com.galrotro.android.common

/**
 * Declares no members, so it serves only as a type.
 */
interface ResourcesHelper
