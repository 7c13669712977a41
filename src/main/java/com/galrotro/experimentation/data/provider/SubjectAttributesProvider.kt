/*
 * Builds the attribute map used to evaluate flags for a subject, merging the signed-in user's
 * access level and id, app version and device details, and any extras from the caller. The current
 * user is cached from the auth controller's update stream, subscribed to at construction, so
 * buildAttributes uses the last user received, or null before any update. Later maps in the sum
 * replace earlier ones on duplicate keys.
 */
package com.galrotro.experimentation.data.provider

import android.os.Build
import cloud.brireto.api.Attributes
import cloud.brireto.api.EppoValue
import com.galrotro.android.contract.AuthController
import com.galrotro.domain.common.constraint.BuildVersion
import com.galrotro.domain.common.constraint.appBuildType
import com.galrotro.domain.common.model.user.AuthUser
import dev.zacsweers.metro.Inject
import java.util.Locale

@Inject
class SubjectAttributesProvider internal constructor(
    private val buildVersion: BuildVersion,
    authController: AuthController,
) {

    /**
     * Written by the subscription callback and read on other threads, so volatile makes the latest
     * user visible to readers.
     */
    @Volatile
    var cachedAuthUser: AuthUser? = null

    init {
        authController.authUserUpdates().subscribe {
            // An update without a user sets the cache back to null, which makes later attributes
            // fall back to the unknown access level and omit user_id.
            cachedAuthUser = it.orNull()
        }
    }

    /**
     * Map addition keeps the right-hand value for a shared key, so passing "platform" in
     * additionalAttributes replaces "android".
     */
    fun buildAttributes(additionalAttributes: Map<String, EppoValue> = emptyMap()): Attributes =
        Attributes(
            cachedAuthUser.toAttributes() + buildVersion.toAttributes() + additionalAttributes,
        )

    private fun AuthUser?.toAttributes(): MutableMap<String, EppoValue> =
        buildMap {
            // Stored as a number; with no user the level is 0.
            put("user_access_level", EppoValue((this@toAttributes?.accessLevel ?: AUTH_USER_ACCESS_LEVEL_UNKNOWN).toDouble()))
            // Added only when a user with a non-null id is cached.
            this@toAttributes?.id?.let { put("user_id", EppoValue(it)) }
        }.toMutableMap()

    private fun BuildVersion.toAttributes(): MutableMap<String, EppoValue> =
        buildMap {
            // Only digits and dots of the version name are kept before splitting it into parts
            put(
                key = TRAFFIC_SPLIT_ATTRIBUTE_VERSION_NAME,
                value = EppoValue(
                    value.replace(Regex("[^0-9.]"), "")
                        .split(".").joinToString(".") {
                            // Padding each part to 20 digits lets plain string comparison order
                            // versions numerically: "v1.2.10-beta" becomes "1.2.10", and its last
                            // part "00…010" sorts after "00…002" from 1.2.2. Parts longer than 20
                            // digits are left unpadded.
                            it.padStart(20, '0')
                        },
                ),
            )
            put("platform", EppoValue("android"))
            put("android_build_type", EppoValue(appBuildType.value))
            // SDK level and language are read on every build, so a locale change shows up in the
            // next call.
            put("os_version", EppoValue(Build.VERSION.SDK_INT.toDouble()))
            put("language", EppoValue(Locale.getDefault().language))
        }.toMutableMap()

    companion object {
        const val AUTH_USER_ACCESS_LEVEL_UNKNOWN = 0

        const val TRAFFIC_SPLIT_ATTRIBUTE_VERSION_NAME = "android_app_version_name"
    }

    class MetroFactory(
        @JvmField val buildVersion: dev.zacsweers.metro.Provider<BuildVersion>,
        @JvmField val authController: dev.zacsweers.metro.Provider<AuthController>,
    ) : dev.zacsweers.metro.Provider<SubjectAttributesProvider> {
        override fun invoke(): SubjectAttributesProvider = SubjectAttributesProvider(buildVersion(), authController())
    }
}
