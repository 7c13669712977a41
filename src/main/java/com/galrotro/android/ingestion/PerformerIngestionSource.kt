package com.galrotro.android.ingestion

/**
 * Marker type; it declares no members.
 */
interface PerformerIngestionSource
