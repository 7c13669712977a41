package com.galrotro.experimentation.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.identifier.AdvertisingId
import com.galrotro.domain.common.identifier.DeviceUserId
import kotlinx.coroutines.flow.Flow

/**
 * Identifiers that attribute experiment assignments to this device.
 */
public interface DeviceAttributionRepository {
    /**
     * The stored installation GUID, or null while none has been created.
     */
    public fun findInstallationGuid(): Flow<Either<FailureDomain<UnknownDomain.Failure>, DeviceUserId.Guid?>>

    /**
     * Creates and stores a new installation GUID, replacing any stored one.
     */
    public suspend fun createInstallationGuid(): Either<FailureDomain<UnknownDomain.Failure>, DeviceUserId.Guid>

    public suspend fun fetchAdvertisingId(): Either<FailureDomain<UnknownDomain.Failure>, AdvertisingId?>
}
