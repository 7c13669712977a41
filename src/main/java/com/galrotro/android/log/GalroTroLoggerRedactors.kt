package com.galrotro.android.log

import com.galrotro.android.log.RedactingLogger.LogMessageRedactor
import java.util.regex.Pattern

internal object GalroTroLoggerRedactors {

    /**
     * Matches runs of 14–16 digits. A 20-digit run loses its first 16 digits and keeps the last 4.
     */
    val CREDIT_CARD = RegexLogMessageRedactor(
        pattern = Pattern.compile(
            "[0-9]{14,16}",
            Pattern.MULTILINE or Pattern.DOTALL,
        ),
        type = "credit card",
    )

    /**
     * DOTALL lets .* cross newlines, so everything from the header to the end of the message is
     * replaced.
     */
    val AUTHORIZATION = RegexLogMessageRedactor(
        pattern = Pattern.compile(
            "Authorization: .*",
            Pattern.MULTILINE or Pattern.DOTALL,
        ),
        type = "authorization",
    )

    /**
     * The match is case-sensitive, so "Token" is kept. Any hit replaces the whole message.
     */
    val TOKEN = LogMessageRedactor { message ->
        // If we find "token", redact the line.
        if (message.contains("token")) "[LINE REDACTED:token]" else message
    }

    val PASSWORD = LogMessageRedactor { message ->
        // If we find "password", redact the line.
        if (message.contains("password")) "[LINE REDACTED:password]" else message
    }

    /**
     * Also matches inside longer digit runs: 12 digits keep their last 3.
     */
    val SSN = RegexLogMessageRedactor(
        pattern = Pattern.compile(
            "[0-9]{9}",
        ),
        type = "ssn",
    )

    /**
     * The delimiters are part of the match, so "id=123-45-6789," becomes "id[redacted:ssn with
     * delimiters]".
     */
    val SSN_WITH_DELIMITERS = RegexLogMessageRedactor(
        pattern = Pattern.compile(
            // Opening delimiters can be begin of the line, single or double quotes, brackets, commas, equal signs, spaces
            // The number itself to redact
            // The first delimiter after the number can be either a comma, a space or a closing delimiters (single/double quotes, brackets)
            """(^|['"{\[ ,=`])[0-9]{3}.?[0-9]{2}.?[0-9]{4}(['"}\] ,`)]|$)""",
        ),
        type = "ssn with delimiters",
    )
}
