/*
 * Wraps a claim state that may be null in one data value.
 */
package com.galrotro.domain.common.model.party

data class PartiesClaimedPropsContainer(val data: PartiesClaimedProps?)
