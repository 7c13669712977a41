/*
 * A do-nothing (Int) -> Unit callback that ignores every Int it receives.
 */
package com.galrotro.checkout.view

internal object SplitsComposablesLambda2Action : (Int) -> Unit by {
    //no-op
}
