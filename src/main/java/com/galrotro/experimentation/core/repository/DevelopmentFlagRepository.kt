/*
 * Exposes development flag assignments as a map from each flag to its on/off value.
 */
package com.galrotro.experimentation.core.repository

import com.galrotro.experimentation.core.model.DevelopmentFlag

/**
 * Repository for development flag info.
 */
public interface DevelopmentFlagRepository {
    public val developmentFlagAssignments: Map<DevelopmentFlag, Boolean>
}
