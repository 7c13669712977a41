package com.galrotro.experimentation.core.repository

import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain

/**
 * Source of remotely configured experiment assignments.
 */
public interface ExperimentationRepository {
    /**
     * Reloads the remote configuration; null on success, otherwise the failure.
     */
    public suspend fun refreshConfiguration(): FailureDomain<UnknownDomain.Failure>?
}
