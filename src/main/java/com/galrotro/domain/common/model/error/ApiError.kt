/*
 * Holds one server error that kotlinx.serialization decodes from JSON. The "status" key is
 * accepted as an alternate name for code, and the snake_case keys land in private raw fields. The
 * typed views errorCode, category and parameter are recomputed from those raw values on every read
 * rather than stored. The three fallback getters return the specific message unless it is null or
 * empty, in which case they use message. Parcel support writes eight values in a fixed order that
 * CREATOR must read back in the same order, and Builder assembles instances by mutating a fresh
 * ApiError.
 */
package com.galrotro.domain.common.model.error

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

@Serializable
data class ApiError(
    @JsonNames("status")
    var code: Int = 0,
    var message: String? = null,
    @SerialName("short_message")
    private var shortMessage: String? = null,
    @SerialName("verbose_message")
    private var verboseMessage: String? = null,
    @SerialName("hint_message")
    private var hintMessage: String? = null,
    @SerialName("category")
    private var rawCategory: String? = null,
    @SerialName("parameter")
    private var rawParameter: String? = null,
    @SerialName("validation_failures")
    var validationFailures: ApiErrorValidationFailures? = null,
) : Parcelable, ApiErrorClass, ApiErrorProvider {
    /**
     * True when the server sent a message to show.
     */
    val hasMessage: Boolean
        get() = !message.isNullOrEmpty()

    /**
     * The longest text the error carries: the verbose message, else the message; empty when it has
     * neither.
     */
    val fullMessage: String
        get() = getVerboseMessageOrMessageIfEmpty().orEmpty()

    /**
     * A 422 marks input the server rejected as invalid.
     */
    val isValidationError: Boolean
        get() = errorCode == ErrorCode.HTTP_422_UNPROCESSABLE_ENTITY

    /**
     * Converted from the raw integer on every access through ErrorCode.fromCode, so changing code
     * changes this result too.
     */
    override val errorCode: ErrorCode
        get() = ErrorCode.fromCode(code)

    /**
     * A single error reports itself as a one-element list of errors.
     */
    override val errors: List<ApiError>
        get() = listOf(this)

    /**
     * Empty counts the same as null: with shortMessage "" and message "Failed" this returns
     * "Failed", and when both are null the result is null.
     */
    fun getShortMessageOrMessageIfEmpty(): String? {
        return if (shortMessage.isNullOrEmpty()) message else shortMessage
    }

    fun getVerboseMessageOrMessageIfEmpty(): String? {
        return if (verboseMessage.isNullOrEmpty()) message else verboseMessage
    }

    fun getHintMessageOrMessageIfEmpty(): String? {
        return if (hintMessage.isNullOrEmpty()) message else hintMessage
    }

    /**
     * Resolved by exact text match each time it is read; a raw value that matches no entry, or a
     * null one, gives null rather than UNKNOWN.
     */
    override val category: ApiErrorCategory? get() = ApiErrorCategory.fromString(rawCategory)

    override val parameter: ApiErrorParameter? get() = ApiErrorParameter.fromString(rawParameter)

    override fun describeContents() = 0

    /**
     * The write order here must match the constructor argument order in CREATOR. Because
     * validationFailures is a nested object, it is written as JSON text, and a null object is
     * written as a null string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(code)
        writeString(message)
        writeString(shortMessage)
        writeString(verboseMessage)
        writeString(hintMessage)
        writeString(rawCategory)
        writeString(rawParameter)
        writeString(validationFailures?.let { Json.encodeToString(it) })
    }

    class Builder {
        private val apiError: ApiError

        /**
         * Copies every field into a new ApiError, so the setters on this builder leave the source
         * untouched. validationFailures is assigned by reference, so both errors point to the same
         * object.
         */
        constructor(apiError: ApiError) {
            this.apiError = ApiError()
            this.apiError.code = apiError.code
            this.apiError.message = apiError.message
            this.apiError.shortMessage = apiError.shortMessage
            this.apiError.verboseMessage = apiError.verboseMessage
            this.apiError.hintMessage = apiError.hintMessage
            this.apiError.rawCategory = apiError.rawCategory
            this.apiError.rawParameter = apiError.rawParameter
            this.apiError.validationFailures = apiError.validationFailures
        }

        /**
         * Stores the numeric code of the given ErrorCode, which errorCode later maps back through
         * fromCode.
         */
        constructor(errorCode: ErrorCode, message: String?) {
            apiError = ApiError()
            apiError.code = errorCode.code
            apiError.message = message
        }

        constructor(code: Int, message: String?) {
            apiError = ApiError()
            apiError.code = code
            apiError.message = message
        }

        /**
         * Returns the same instance every time, so a setter called after build also changes the
         * error already handed out.
         */
        fun build(): ApiError {
            return apiError
        }

        fun setShortMessage(shortMessage: String?): Builder {
            apiError.shortMessage = shortMessage
            return this
        }

        fun setVerboseMessage(verboseMessage: String?): Builder {
            apiError.verboseMessage = verboseMessage
            return this
        }

        fun setHintMessage(hintMessage: String?): Builder {
            apiError.hintMessage = hintMessage
            return this
        }

        /**
         * Stores the wire string apiValue, which the category property resolves again through
         * ApiErrorCategory.fromString.
         */
        fun setCategory(apiErrorCategory: ApiErrorCategory): Builder {
            apiError.rawCategory = apiErrorCategory.apiValue
            return this
        }

        fun setCategory(category: String?): Builder {
            apiError.rawCategory = category
            return this
        }

        fun setParameter(apiErrorParameter: ApiErrorParameter?): Builder {
            apiError.rawParameter = apiErrorParameter?.apiValue
            return this
        }

        /**
         * Stored as given, with no check against ApiErrorParameter values.
         */
        fun setParameter(parameter: String?): Builder {
            apiError.rawParameter = parameter
            return this
        }
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ApiError> = object : Parcelable.Creator<ApiError> {
            // Reads the values in the order writeToParcel wrote them. A null final string leaves
            // validationFailures null; otherwise that string is decoded back from JSON.
            override fun createFromParcel(`in`: Parcel) = ApiError(
                `in`.readInt(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()?.let { Json.decodeFromString<ApiErrorValidationFailures>(it) }
            )

            override fun newArray(size: Int) = arrayOfNulls<ApiError>(size)
        }
    }
}
