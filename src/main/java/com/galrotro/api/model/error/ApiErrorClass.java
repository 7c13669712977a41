/*
 * Lets response containers hold either ApiError or CodedApiError through getErrorCode.
 */
package com.galrotro.api.model.error;

public interface ApiErrorClass {
    ErrorCode getErrorCode();
}
