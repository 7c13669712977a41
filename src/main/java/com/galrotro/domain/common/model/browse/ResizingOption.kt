/*
 * Resizing modes an Image may support, plus an UNKNOWN value.
 */
package com.galrotro.domain.common.model.browse

enum class ResizingOption {
    RECTANGULAR,
    SQUARE,
    UNKNOWN,
}
