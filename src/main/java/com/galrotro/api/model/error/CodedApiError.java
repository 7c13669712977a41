/*
 * Carries only the numeric code of an error; getErrorCode maps it through ErrorCode.fromCode,
 * returning null for unknown codes.
 */
package com.galrotro.api.model.error;

public final class CodedApiError implements ApiErrorClass {

    public int code;

    @Override
    public final ErrorCode getErrorCode() {
        return ErrorCode.fromCode(code);
    }

    @Override
    public final String toString() {
        return "CodedApiError{" +
                "code=" + code +
                "}";
    }

}
