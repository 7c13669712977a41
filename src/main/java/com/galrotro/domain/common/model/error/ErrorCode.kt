package com.galrotro.domain.common.model.error

/**
 * The domain reads error codes through the single error code table of the API models.
 */
typealias ErrorCode = com.galrotro.api.model.error.ErrorCode
