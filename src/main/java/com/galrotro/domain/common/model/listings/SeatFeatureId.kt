/*
 * Maps seat features to fixed integer ids, such as AISLE to 2.
 */
package com.galrotro.domain.common.model.listings

enum class SeatFeatureId(val id: Int) {
    AISLE(2),
    FRONT_ROW(17),
}
