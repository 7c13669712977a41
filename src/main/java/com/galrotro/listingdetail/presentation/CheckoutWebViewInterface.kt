/*
 * Declares an empty interface with no members for implementers to provide.
 */
package com.galrotro.listingdetail.presentation

interface CheckoutWebViewInterface
