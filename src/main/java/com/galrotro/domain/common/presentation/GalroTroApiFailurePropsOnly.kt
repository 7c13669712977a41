/*
 * A domain failure that carries only presentation Props and no other data.
 */
package com.galrotro.domain.common.presentation

import com.galrotro.domain.common.failure.DomainFailure

public data class GalroTroApiFailurePropsOnly(
    override val failureProps: GalroTroApiFailureProps.Props,
) : DomainFailure(), GalroTroApiFailureProps
