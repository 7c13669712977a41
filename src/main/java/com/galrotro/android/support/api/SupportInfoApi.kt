package com.galrotro.android.support.api

/**
 * Declares no members, so implementations have nothing to supply.
 */
interface SupportInfoApi {

}
