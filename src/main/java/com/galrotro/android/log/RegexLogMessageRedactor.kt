/*
 * Replaces every regex match with the placeholder "[redacted:type]". For example, type "ssn" turns
 * "id 123456789" into "id [redacted:ssn]".
 */
package com.galrotro.android.log

import com.galrotro.android.log.RedactingLogger.LogMessageRedactor
import java.util.regex.Pattern

internal class RegexLogMessageRedactor(
    pattern: Pattern,
    type: String,
) : LogMessageRedactor {

    private val regex = pattern.toRegex()
    /**
     * The placeholder is built once per instance, not once per message.
     */
    private val formattedRedactionPlaceholder = String.format("[redacted:%s]", type)

    override fun redact(message: String): String = message.replace(
        regex = regex,
        replacement = formattedRedactionPlaceholder,
    )
}
