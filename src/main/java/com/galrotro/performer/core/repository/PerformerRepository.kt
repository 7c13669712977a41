package com.galrotro.performer.core.repository

/**
 * Repository interface for Performer data.
 *
 * Marker abstraction for repositories that provide
 * [com.galrotro.domain.common.model.performer.Performer] objects.
 */
public interface PerformerRepository
