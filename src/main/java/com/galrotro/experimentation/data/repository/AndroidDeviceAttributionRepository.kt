/*
 * Keeps a random per-installation GUID in a preferences DataStore and reads the device's
 * advertising ID, returning results as an Either whose left side is an unknown-domain failure.
 * findInstallationGuid observes the stored key as a flow, and createInstallationGuid writes a
 * fresh UUID to that same key, so active observers receive the new value after a write.
 * fetchAdvertisingId queries the Play services advertising ID client on the IO dispatcher.
 * PreferencesDataStore lets the store be injected as its own type, and MetroFactory builds the
 * repository from providers.
 */
package com.galrotro.experimentation.data.repository

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.galrotro.android.contract.Logger
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.identifier.AdvertisingId
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.experimentation.core.repository.DeviceAttributionRepository
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.util.UUID

@Inject
public class AndroidDeviceAttributionRepository(
  internal val application: Application,
  private val dataStore: PreferencesDataStore,
  private val logger: Logger,
  private val ioDispatcher: IoDispatcher,
  private val unknownDomainMapper: UnknownDomain.Mapper,
) : DeviceAttributionRepository {
  private object PreferenceKeys {
    /**
     * The only key here, so reads and writes of the installation GUID always hit the same entry.
     */
    val DEVICE_ID_FALLBACK_GUID = stringPreferencesKey("device_id_fallback_guid")
  }

  /**
   * Emits null until a GUID has been created, and a new item each time the stored preferences
   * change.
   */
  override fun findInstallationGuid(): Flow<Either<FailureDomain<UnknownDomain.Failure>, DeviceUserId.Guid?>> = dataStore.data
    .map { it[PreferenceKeys.DEVICE_ID_FALLBACK_GUID] }
    .map { guid ->
      guid?.let(DeviceUserId::Guid)
    }
    .map<DeviceUserId.Guid?, Either<FailureDomain<UnknownDomain.Failure>, DeviceUserId.Guid?>> { guid ->
      guid.right()
    }
    .catch { throwable ->
      logger.e(TAG, "Failed while reading installation GUID", throwable)

      // catch only handles failures from the steps above it, and the flow ends after this single
      // left value.
      emit(
        DomainFailure.AbstractFailureDomain(unknownDomainMapper.fromThrowable(throwable))
          .left(),
      )
    }

  /**
   * Each call replaces any stored GUID with a new random UUID, so callers check
   * findInstallationGuid first if the existing one must be kept.
   */
  override suspend fun createInstallationGuid(): Either<FailureDomain<UnknownDomain.Failure>, DeviceUserId.Guid> = runCatching {
    // edit returns the preferences as they were after the transform, which is why the success
    // branch reads the key back from them.
    dataStore.edit { prefs ->
      prefs[PreferenceKeys.DEVICE_ID_FALLBACK_GUID] = UUID.randomUUID().toString()
    }
  }.fold(
    onSuccess = { preferences ->
      // A missing value after a successful write is not treated as a failure result
      val guid = checkNotNull(preferences[PreferenceKeys.DEVICE_ID_FALLBACK_GUID])

      DeviceUserId.Guid(guid).right()
    },
    onFailure = { throwable ->
      logger.e(TAG, "Failed while persisting installation GUID", throwable)

      DomainFailure.AbstractFailureDomain(UnknownDomain.Failure(throwable))
        .left()
    },
  )

  /**
   * getAdvertisingIdInfo blocks and must not run on the main thread, so it runs on the IO
   * dispatcher.
   */
  override suspend fun fetchAdvertisingId(): Either<FailureDomain<UnknownDomain.Failure>, AdvertisingId?> = withContext(ioDispatcher) {
    try {
      // A null id from the client becomes a right holding null, not a failure.
      AdvertisingIdClient
        .getAdvertisingIdInfo(
          application,
        )
        .id
        ?.let(::AdvertisingId)
        .right()
    } catch (throwable: Throwable) {
      // Any throwable from the client is mapped into a left, with no logging on this path.
      DomainFailure.AbstractFailureDomain(unknownDomainMapper.fromThrowable(throwable))
        .left()
    }
  }

  // Wraps the preferences data store so it can be injected as its own type
  public class PreferencesDataStore(
    private val dataStore: DataStore<Preferences>,
  ) : DataStore<Preferences> {
    override val data: Flow<Preferences>
      get() = dataStore.data

    /**
     * DataStore's edit goes through updateData, so writes made through this wrapper reach the
     * wrapped store.
     */
    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
      dataStore.updateData(transform)
  }

  public companion object {
    /**
     * Simple class name, used as the tag for every log call in this class.
     */
    private val TAG = AndroidDeviceAttributionRepository::class.java.simpleName
  }

  public class MetroFactory(
    @JvmField public val application: dev.zacsweers.metro.Provider<Application>,
    @JvmField public val dataStore: dev.zacsweers.metro.Provider<PreferencesDataStore>,
    @JvmField public val logger: dev.zacsweers.metro.Provider<Logger>,
    @JvmField public val ioDispatcher: dev.zacsweers.metro.Provider<IoDispatcher>,
    @JvmField public val unknownDomainMapper: dev.zacsweers.metro.Provider<UnknownDomain.Mapper>,
  ) : dev.zacsweers.metro.Provider<AndroidDeviceAttributionRepository> {
    /**
     * Resolves each provider on every call, so each invoke builds a new repository.
     */
    override fun invoke(): AndroidDeviceAttributionRepository = AndroidDeviceAttributionRepository(
      application(),
      dataStore(),
      logger(),
      ioDispatcher(),
      unknownDomainMapper(),
    )
  }
}
