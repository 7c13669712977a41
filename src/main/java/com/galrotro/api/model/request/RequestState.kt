/*
 * Names the states a request can be in, including no more data and error.
 */
package com.galrotro.api.model.request

enum class RequestState {
    NONE,
    PENDING,
    IN_FLIGHT,
    COMPLETE,
    NO_MORE_DATA,
    ERROR
}
