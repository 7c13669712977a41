package com.galrotro.android.ingestion

/**
 * Holds no members. Sources use PerformerIngestionManagerImpl directly for the relay.
 */
public interface PerformerIngestionManager {}
