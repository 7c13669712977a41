/*
 * Wraps an SDK check result and reports whether its enforcement type marks a block.
 */
package com.galrotro.api.evreren

import com.evreren.msdk.PXResponse

class EvreRenCheckResult internal constructor(private val pxResponse: PXResponse) : EvreRenInteractor.Response {
    val isPxBlock: Boolean
        get() = pxResponse.enforcement() != PXResponse.EnforcementType.NOT_PX_BLOCK
}
