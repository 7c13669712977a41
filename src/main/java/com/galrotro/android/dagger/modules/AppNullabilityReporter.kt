/*
 * Logs a nullability observation as JSON at verbose level under the tag NULLABILITY. It logs only
 * when the value's annotations include PleaseNotNull.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.contract.Logger
import com.galrotro.domain.common.profiling.PleaseNotNull
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlin.reflect.KType

class AppNullabilityReporter(
    val logger: Logger,
) {
    fun reportNullability(
        scope: String,
        type: KType,
        annotations: List<Annotation>,
        isNull: Boolean
    ) {
        // If PleaseNotNull is not among the annotations, nothing is logged, so an empty list logs
        // nothing.
        if (annotations.none { it is PleaseNotNull }) return

        logger.v(
            tag = "NULLABILITY",
            message = Json.encodeToString(NullabilityData(type.toString(), scope, isNull))
        )
    }

    /**
     * Encoded by kotlinx.serialization, so the JSON keys follow the property names type, scope and
     * isNull.
     */
    @Serializable
    data class NullabilityData(
        val type: String,
        val scope: String,
        val isNull: Boolean
    )
}
