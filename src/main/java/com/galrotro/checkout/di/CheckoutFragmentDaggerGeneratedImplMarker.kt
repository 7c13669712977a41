/*
 * Subtype of CheckoutFragmentDagger with no members, so anything implementing it is also a
 * CheckoutFragmentDagger.
 */
package com.galrotro.checkout.di

public interface CheckoutFragmentDaggerGeneratedImplMarker : CheckoutFragmentDagger
