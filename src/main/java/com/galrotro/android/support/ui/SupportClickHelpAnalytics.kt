/*
 * Declares no members; it serves only as a marker type.
 */
package com.galrotro.android.support.ui

public interface SupportClickHelpAnalytics
