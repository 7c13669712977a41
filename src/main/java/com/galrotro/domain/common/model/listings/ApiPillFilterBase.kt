/*
 * Common read-only shape of a pill filter; only iconUrl may be null.
 */
package com.galrotro.domain.common.model.listings

interface ApiPillFilterBase {
    val key: String
    val id: Long
    val display: String
    val iconUrl: String?
}
