/*
 * Error raised when Affirm's promotion callback succeeds but delivers null HTML.
 */
package com.galrotro.checkout.data.repository

object NullPromoMessagingException :
    Throwable("The Affirm SDK returned null HTML messaging")
