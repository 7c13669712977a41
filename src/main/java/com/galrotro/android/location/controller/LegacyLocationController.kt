package com.galrotro.android.location.controller

/**
 * Declares no members, so it serves only as a type.
 */
interface LegacyLocationController
