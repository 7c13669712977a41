package com.galrotro.android.profiling

import kotlin.reflect.KType

/**
 * Walks a decoded instance against its declared type and reports the nullable slots it finds.
 */
interface NullabilityAssessor {

    suspend fun assessNullability(scope: String, type: KType, instance: Any?)
}
