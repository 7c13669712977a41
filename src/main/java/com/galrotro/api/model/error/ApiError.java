/*
 * Holds one server error: a numeric code, a main message, optional short, verbose and hint texts,
 * and category and parameter kept as raw strings. Getters convert code, category and parameter
 * into ErrorCode, ApiErrorCategory and ApiErrorParameter on each call and return null where no
 * constant matches. The raw strings keep unknown server values intact through toString and a
 * Parcel round trip. Instances are filled by Gson field mapping, built with Builder, or rebuilt by
 * CREATOR, and writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.galrotro.api.model.error;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.galrotro.api.util.GalroTroApiUtils;

public class ApiError implements Parcelable, ApiErrorClass {

    private int code;

    private String message;

    @SerializedName("short_message")
    private String shortMessage;

    @SerializedName("verbose_message")
    private String verboseMessage;

    @SerializedName("hint_message")
    private String hintMessage;

    /**
     * Stored raw so an unrecognised server value is kept; getCategory and getParameter convert on
     * demand.
     */
    private String category;

    private String parameter;

    private ApiError() {

    }

    public final String getMessage() {
        return message;
    }

    /**
     * Returns message whenever shortMessage counts as empty under GalroTroApiUtils.isEmpty. The
     * verbose and hint getters below follow the same rule.
     */
    public final String getShortMessageOrMessageIfEmpty() {
        return GalroTroApiUtils.isEmpty(shortMessage) ? message : shortMessage;
    }

    public final String getVerboseMessageOrMessageIfEmpty() {
        return GalroTroApiUtils.isEmpty(verboseMessage) ? message : verboseMessage;
    }

    public final String getHintMessageOrMessageIfEmpty() {
        return GalroTroApiUtils.isEmpty(hintMessage) ? message : hintMessage;
    }

    public final int getCode() {
        return code;
    }

    @Override
    public final ErrorCode getErrorCode() {
        // A code with no ErrorCode constant, such as 418, gives null.
        return ErrorCode.fromCode(code);
    }

    public final ApiErrorParameter getParameter() {
        // "zip" gives POSTAL_CODE; "Zip", any other unmatched value, or one that
        // GalroTroApiUtils.isEmpty accepts gives null.
        return ApiErrorParameter.fromString(parameter);
    }

    public final ApiErrorCategory getCategory() {
        return ApiErrorCategory.fromString(category);
    }

    @Override
    public String toString() {
        return "ApiError{" +
                "code=" + code +
                ", message='" + message + "'" +
                ", shortMessage='" + shortMessage + "'" +
                ", verboseMessage='" + verboseMessage + "'" +
                ", hintMessage='" + hintMessage + "'" +
                ", category=" + category +
                ", parameter='" + parameter + "'" +
                "}";
    }

    /**
     * Wraps one ApiError, and build returns that same instance, so setters called after build
     * still change the returned error.
     */
    public final static class Builder {

        public ApiError apiError = new ApiError();

        public Builder(int code, String message) {
            apiError.code = code;
            apiError.message = message;
        }

        /**
         * Copies all seven fields into the builder's fresh instance, so later setters leave the
         * source unchanged.
         */
        public Builder(ApiError apiError) {
            this.apiError.code = apiError.code;
            this.apiError.message = apiError.message;
            this.apiError.shortMessage = apiError.shortMessage;
            this.apiError.verboseMessage = apiError.verboseMessage;
            this.apiError.hintMessage = apiError.hintMessage;
            this.apiError.category = apiError.category;
            this.apiError.parameter = apiError.parameter;
        }

        public Builder(ErrorCode errorCode, String message) {
            apiError.code = errorCode.code;
            apiError.message = message;
        }


        public final Builder setShortMessage(String shortMessage) {
            apiError.shortMessage = shortMessage;
            return this;
        }

        public final Builder setHintMessage(String hintMessage) {
            apiError.hintMessage = hintMessage;
            return this;
        }

        /**
         * Stores only apiValue; a null argument throws NullPointerException here.
         */
        public final Builder setCategory(ApiErrorCategory apiErrorCategory) {
            apiError.category = apiErrorCategory.apiValue;
            return this;
        }

        /**
         * Accepts any string, including ones outside ApiErrorParameter; getParameter then returns
         * null for them.
         */
        public final Builder setParameter(String parameter) {
            apiError.parameter = parameter;
            return this;
        }

        public final Builder setParameter(ApiErrorParameter apiErrorParameter) {
            apiError.parameter = apiErrorParameter.apiValue;
            return this;
        }

        public final ApiError build() {
            return apiError;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so null messages come back as null from readString.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeString(this.shortMessage);
        dest.writeString(this.verboseMessage);
        dest.writeString(this.hintMessage);
        dest.writeString(this.category);
        dest.writeString(this.parameter);
    }

    private ApiError(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.shortMessage = in.readString();
        this.verboseMessage = in.readString();
        this.hintMessage = in.readString();
        this.category = in.readString();
        this.parameter = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel.
     */
    public static final Creator<ApiError> CREATOR = new Creator<ApiError>() {
        @Override
        public ApiError createFromParcel(Parcel source) {
            return new ApiError(source);
        }

        @Override
        public ApiError[] newArray(int size) {
            return new ApiError[size];
        }
    };
}
