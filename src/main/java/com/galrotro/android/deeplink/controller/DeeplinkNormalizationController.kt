package com.galrotro.android.deeplink.controller

/**
 * Declares no members, so callers depend on this type alone.
 */
public interface DeeplinkNormalizationController
