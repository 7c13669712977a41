/*
 * Describes the billing details form for one country: a list of fields, each either free text or a
 * choice among options, optionally with regular-expression validators and error messages. Every
 * class is both kotlinx-serializable, for decoding JSON, and Parcelable, for passing between
 * Android components. Nested types sit inside companion objects, so they are referenced through
 * the enclosing class name.
 */
package com.galrotro.api.model.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class BillingInfoResponse(
    @JvmField @SerialName("country") val country: String,
    @JvmField @SerialName("fields") val fields: List<BillingInfoField>
): Parcelable {
    companion object {
        /**
         * options and validators default to null, so JSON without those keys still decodes; any
         * other missing key makes decoding fail.
         */
        @Parcelize
        @Serializable
        data class BillingInfoField(
            @JvmField @SerialName("required") val required: Boolean,
            @JvmField @SerialName("name") val name: String,
            @JvmField @SerialName("label") val label: String,
            @JvmField @SerialName("type") val type: BillingInfoFieldType,
            @JvmField @SerialName("options") val options: List<BillingInfoFieldOption>? = null,
            @JvmField @SerialName("validators") val validators: List<BillingInfoFieldValidator>? = null,
        ): Parcelable {
            companion object {
                @Parcelize
                @Serializable
                data class BillingInfoFieldOption(
                    @JvmField @SerialName("value") val value: String,
                    @JvmField @SerialName("label") val label: String,
                    @JvmField @SerialName("short_label") val shortLabel: String,
                ): Parcelable

                @Serializable
                enum class BillingInfoFieldType {
                    @SerialName("options") OPTIONS,
                    @SerialName("text") TEXT;
                }

                @Parcelize
                @Serializable
                data class BillingInfoFieldValidator(
                    @SerialName("type") val type: BillingInfoFieldValidatorType,
                    @SerialName("data") val data: BillingInfoFieldValidatorData,
                    @SerialName("error_message") val errorMessage: String,
                ): Parcelable {
                    companion object {
                        @Parcelize
                        @Serializable
                        data class BillingInfoFieldValidatorData(
                            @SerialName("java") val java: String,
                        ): Parcelable

                        @Serializable
                        enum class BillingInfoFieldValidatorType {
                            @SerialName("regexp") REGEXP;
                        }
                    }
                }
            }
        }
    }
}
