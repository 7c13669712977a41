/*
 * Resolves an identifier for this device in a fixed order of preference. It uses the Android ID
 * from secure settings first, then a stored installation GUID, and only if both are missing asks
 * the repository to create a new GUID. The first two paths always return Right, so only the
 * creation step can produce a failure. A Metro factory builds the Impl from an untyped provider.
 */
package com.galrotro.experimentation.core.logic

import android.provider.Settings
import arrow.core.Either
import arrow.core.orNull
import arrow.core.right
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.experimentation.core.repository.DeviceAttributionRepository
import com.galrotro.experimentation.data.repository.AndroidDeviceAttributionRepository
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.first

public fun interface GetDeviceUserIdLogic {

    public suspend operator fun invoke(): Either<FailureDomain<UnknownDomain.Failure>, DeviceUserId>

    @Inject
    public class Impl(
        private val deviceAttributionRepository: DeviceAttributionRepository,
    ) : GetDeviceUserIdLogic {

        override suspend operator fun invoke(): Either<FailureDomain<UnknownDomain.Failure>, DeviceUserId> {
            getDeviceUserIdFromId()?.let { deviceUserId ->
                return deviceUserId.right()
            }

            getDeviceUserIdFromGuid()?.let { deviceUserId ->
                return deviceUserId.right()
            }

            // Neither an Android ID nor a stored GUID is available, so create one
            return deviceAttributionRepository.createInstallationGuid()
        }

        private suspend fun getDeviceUserIdFromId(): DeviceUserId.AndroidId? {
            // Requires the repository to be an AndroidDeviceAttributionRepository, since its
            // application supplies the content resolver; any other implementation makes this cast
            // throw.
            val androidId = Settings.Secure.getString(
                (deviceAttributionRepository as AndroidDeviceAttributionRepository).application.contentResolver,
                "android_id",
            )
            // A null setting gives null, which makes invoke fall through to the GUID lookup.
            return androidId?.let { id ->
                DeviceUserId.AndroidId(id)
            }
        }

        private suspend fun getDeviceUserIdFromGuid(): DeviceUserId.Guid? {
            // Waits for the flow's first emission only; orNull turns a Left into null, so a lookup
            // failure leads to a new GUID being created.
            return deviceAttributionRepository.findInstallationGuid().first().orNull()
        }
    
        public class MetroFactory(
            @JvmField public val deviceAttributionRepository: dev.zacsweers.metro.Provider<*>,
        ) : dev.zacsweers.metro.Provider<Impl> {
            /**
             * Each call casts the provider's value and builds a new Impl.
             */
            override fun invoke(): Impl = Impl(deviceAttributionRepository() as DeviceAttributionRepository)
        }
}
}
