/*
 * Builds the set of development flag assignments. For each DevelopmentFlag entry, a stored
 * shared-preference string takes priority. Without one, the value comes from a map of public
 * static boolean FLAG_ fields in BuildConfig, read by reflection and cached. Entries with neither
 * source are left out, and every flag that is included is logged at verbose level.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.BuildConfig
import com.galrotro.android.contract.Logger
import com.galrotro.android.debug.AppConfigPreferences
import com.galrotro.android.debug.ConfigPreferences
import com.galrotro.experimentation.core.model.DevelopmentFlag
import com.galrotro.experimentation.di.helper.DevelopmentFlagInitializationHelper
import dagger.internal.Preconditions
import dagger.internal.Provider
import java.lang.reflect.Modifier

abstract class DevelopmentFlagsModule_ProvideDevelopmentFlagsFactory : Provider<Set<DevelopmentFlag.Assignment>> {
    companion object {
        /**
         * The preferences argument must be an AppConfigPreferences, because any other
         * implementation makes the cast below throw ClassCastException.
         */
        @JvmStatic
        fun provideDevelopmentFlags(
            module: DevelopmentFlagsModule,
            logger: Logger,
            preferences: ConfigPreferences,
        ): Set<DevelopmentFlag.Assignment> {
            // mapNotNull drops each entry that resolves to null, so the set holds at most one
            // assignment per enum entry.
            val data = DevelopmentFlag.entries.mapNotNull { enum ->
                val sharedPreferences = (preferences as AppConfigPreferences).sharedPreferences
                // For a flag FOO the key is com.galrotro.android.feature_flags.FOO. Any stored
                // string other than "true", ignoring case, reads as false, not as missing.
                val key = String.format("com.galrotro.android.feature_flags.%s", enum.name)
                // A stored override wins; otherwise fall back to the static FLAG_ booleans in BuildConfig
                val flag = sharedPreferences.getString(key, null)?.toBoolean()
                    ?: (DevelopmentFlagInitializationHelper.cache.getOrPut(BuildConfig::class.java) {
                        // Runs only on the first getOrPut for BuildConfig, and later calls reuse
                        // the cached map. For example, a field FLAG_FOO=true maps FOO to true,
                        // while FLAG_BAR with no BAR entry is dropped because valueOf throws.
                        BuildConfig::class.java.fields
                            .filter { field ->
                                Modifier.isStatic(field.modifiers) &&
                                    field.type == Boolean::class.javaPrimitiveType &&
                                    field.name.startsWith("FLAG_")
                            }
                            .mapNotNull { field ->
                                runCatching { DevelopmentFlag.valueOf(field.name.removePrefix("FLAG_")) }
                                    .getOrNull()
                                    ?.let { it to field.getBoolean(null) }
                            }
                            .toMap()
                    } as Map<*, *>)[enum] as Boolean?
                if (flag == null) {
                    // Neither a preference nor a BuildConfig field exists for this entry, so it is
                    // left out.
                    null
                } else {
                    val assignment = DevelopmentFlag.Assignment(
                        enum,
                        flag,
                    )
                    // For example, a stored "TRUE" logs "Assigned FOO: on".
                    logger.v(
                        tag = "DevelopmentFlagAssignment",
                        message = "Assigned $enum: ${if (flag) "on" else "off"}",
                    )
                    assignment
                }
            }
            // toSet keeps the enum declaration order of the entries.
            val set =
                data.toSet()
            // The set is never null here, so this returns it unchanged.
            return Preconditions.checkNotNullFromProvides(
                set,
            )
        }
    }
}
