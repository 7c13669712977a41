package com.galrotro.event.core.repository

/**
 * Declares no members, so implementations need to provide nothing to satisfy this type.
 */
public interface UgcMetadataRepository
