package com.galrotro.android.support.platform

/**
 * Declares no members, so it serves only as a marker type.
 */
public interface SupportEmailBodyTransformer
