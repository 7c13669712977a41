/*
 * Loads Firebase Remote Config and reads values from it as JSON. initialize fetches with a
 * one-hour cache and activates the result, and only then pushes the config into a relay. fetch
 * waits on that relay, so it emits nothing until initialize has run and both steps have succeeded.
 * Each value is parsed with Gson into the requested class.
 */
package com.galrotro.android.configuration

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import io.reactivex.Single

/**
 * Implementation for [RemoteConfig] using Firebase
 */
class SgFirebaseRemoteConfig(
  private val logger: Logger,
  private val crashReporter: CrashReporter,
  private val gson: Gson,
) : RemoteConfig {

  /**
   * Holds the activated config and replays the latest one to each new subscriber.
   */
  private val relayConfig = BehaviorRelay.create<FirebaseRemoteConfig>()
  private var firebaseRemoteConfig: FirebaseRemoteConfig? = null
  private val cacheExpirationInSeconds: Long = 3600L

  override fun fetch(clazz: Class<*>, key: String): Single<*> =
    relayConfig
      .first(FirebaseRemoteConfig.getInstance())
      .map { firebaseRemoteConfig -> gson.fromJson(firebaseRemoteConfig.getString(key), clazz) }
      .doOnError { logger.e(TAG, "ERROR: [(${clazz.simpleName}): \'$key\']", it) }
      .doOnSuccess {
        logger.v(TAG, "SUCCESS: [(${clazz.simpleName}) \'$key\']")
      }

  internal fun initialize() {
    try {
      val config = FirebaseRemoteConfig.getInstance()

      config.setConfigSettingsAsync(
        FirebaseRemoteConfigSettings
          .Builder()
          .build()
      )

      firebaseRemoteConfig = config

      config
        .fetch(cacheExpirationInSeconds)
        .addOnCompleteListener { task ->
          if (task.isSuccessful) {
            firebaseRemoteConfig
              ?.activate()
              ?.addOnSuccessListener {
                firebaseRemoteConfig?.let { relayConfig.accept(it) }
              }
          }
        }
    } catch (exception: RuntimeException) {
      // Catches only exceptions thrown synchronously here, such as from getInstance. Failures
      // inside the listeners do not reach this block.
      crashReporter.logException(exception)
    }
  }

  companion object {
    const val TAG = "SgFirebaseRemoteConfig"
  }
}
