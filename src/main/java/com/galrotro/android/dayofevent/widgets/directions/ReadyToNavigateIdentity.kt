/*
 * Returns the readiness flag it receives, unchanged.
 */
package com.galrotro.android.dayofevent.widgets.directions

internal object ReadyToNavigateIdentity : (Boolean) -> Boolean {

    override fun invoke(readyToNavigate: Boolean) = readyToNavigate
}
