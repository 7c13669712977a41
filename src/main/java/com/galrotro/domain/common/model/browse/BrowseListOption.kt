/*
 * Options a browse list allows; allowsDateOrLocationFilter checks these for filtering.
 */
package com.galrotro.domain.common.model.browse

public enum class BrowseListOption {
    DATE_TIME,
    LOCATION,
}
