/*
 * Turns every API failure into the one generic failure object, for use wherever a function from
 * API failure to generic failure is expected.
 */
package com.galrotro.checkout.presentation.props

import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroGenericFailureDomain

/**
 * Maps any API failure to the generic failure.
 */
@Suppress("UNUSED")
internal object GenericFailureMapper : (GalroTroApiFailureDomain) -> GalroTroGenericFailureDomain {
  override fun invoke(it: GalroTroApiFailureDomain): GalroTroGenericFailureDomain {
    // The input is ignored, so each call returns the same object.
    return GalroTroGenericFailureDomain
  }
}
