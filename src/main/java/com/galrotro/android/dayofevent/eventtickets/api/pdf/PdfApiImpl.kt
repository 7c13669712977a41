package com.galrotro.android.dayofevent.eventtickets.api.pdf

import com.galrotro.android.contract.CoreGalroTroApi
import javax.inject.Inject

/**
 * Holds only the injected CoreGalroTroApi and adds nothing to PdfApi.
 */
internal class PdfApiImpl @Inject constructor(

    val coreGalroTroApi: CoreGalroTroApi,

    ) : PdfApi
