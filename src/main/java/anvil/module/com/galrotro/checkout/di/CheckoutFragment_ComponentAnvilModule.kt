package anvil.module.com.galrotro.checkout.di

import com.squareup.anvil.annotations.ContributesTo

/**
 * Declares no bindings; its only role is the contribution annotation.
 */
@ContributesTo
@dagger.Module
public class CheckoutFragment_ComponentAnvilModule
