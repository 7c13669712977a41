package com.galrotro.api.request;

/**
 * Denotes the state of the request.
 */
public enum RequestState {
    /**
     * The initial state of the request.
     */
    NONE,
    /**
     * The request is queued, but has not yet started.
     */
    PENDING,
    /**
     * The request has been executed, and is waiting for a response.
     */
    IN_FLIGHT,
    /**
     * The request has been completed and will not receive any more responses.
     */
    COMPLETE,
    /**
     * There is no more data to be fetched
     */
    NO_MORE_DATA,
    /**
     * An error response was received.
     */
    ERROR
}
