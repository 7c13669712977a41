package com.galrotro.android.dayofevent.eventtickets.api

import com.galrotro.android.contract.CoreGalroTroApi

/**
 * Holds a CoreGalroTroApi; GoogleWalletApi requires no methods.
 */
internal class GoogleWalletApiImpl(
    val coreGalroTroApi: CoreGalroTroApi,
) : GoogleWalletApi
