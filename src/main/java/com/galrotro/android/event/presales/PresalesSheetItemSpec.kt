/*
 * Models presales sheet entries as a closed set of immutable variants that all expose a key; most
 * wrap one props object, three carry only the key, and one adds callbacks. Because the interface
 * is sealed, an exhaustive `when` over it must handle every variant.
 */
package com.galrotro.android.event.presales

sealed interface PresalesSheetItemSpec {
    val key: String

    data class AppliedCode(override val key: String, val props: RemediationAppliedCodeProps) :
        PresalesSheetItemSpec

    data class Divider(override val key: String) : PresalesSheetItemSpec

    data class Header(override val key: String, val props: RemediationHeaderProps) :
        PresalesSheetItemSpec

    data class Text(override val key: String, val props: RemediationTextProps) :
        PresalesSheetItemSpec

    data class ContinueWithCode(override val key: String, val props: RemediationContinueWithCodeProps) :
        PresalesSheetItemSpec

    data class ContinueWithoutCode(override val key: String, val props: RemediationContinueWithoutCodeProps) :
        PresalesSheetItemSpec

    data class Presale(override val key: String, val props: RemediationPresaleProps) :
        PresalesSheetItemSpec

    data class PresaleHeader(override val key: String, val props: RemediationPresaleHeaderProps) :
        PresalesSheetItemSpec

    /**
     * As a data class, equality and hashCode include the three lambdas, which compare by
     * reference, so equal props with freshly created callbacks make unequal instances.
     */
    data class AccessCodeEntry(
        override val key: String,
        val props: RemediationAccessCodeEntryProps,
        val onSubmit: (String) -> Unit,
        val onClear: () -> Unit,
        val onClearError: () -> Unit,
    ) : PresalesSheetItemSpec

    data class UnlockedHeader(override val key: String) : PresalesSheetItemSpec

    data class DefaultHeader(override val key: String) : PresalesSheetItemSpec
}
