/*
 * A singleton function object with no arguments that does nothing when invoked.
 */
package com.galrotro.listingdetail.view

object ImportantInfoEmptyLambda1 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
