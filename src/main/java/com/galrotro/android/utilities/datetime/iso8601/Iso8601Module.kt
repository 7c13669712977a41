/*
 * Builds the ISO 8601 formatter and parser, passing Iso8601Formats getter references so each
 * format is fetched at every call.
 */
package com.galrotro.android.utilities.datetime.iso8601

class Iso8601Module {

    fun provideFormatter(iso8601Formats: Iso8601Formats): Iso8601Formatter = Iso8601Formatter.Impl(
        iso8601Formats::DATE_TIME_FORMAT_ISO_8601,
        iso8601Formats::DATE_TIME_MILLIS_FORMAT_ISO_8601,
    )

    fun provideParser(iso8601Formats: Iso8601Formats): Iso8601Parser = Iso8601Parser.Impl(
        iso8601Formats::DATE_FORMAT_ISO_8601,
    )
}
