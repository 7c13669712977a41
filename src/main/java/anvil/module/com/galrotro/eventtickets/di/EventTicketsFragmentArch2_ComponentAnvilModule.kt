package anvil.module.com.galrotro.eventtickets.di

import com.squareup.anvil.annotations.ContributesTo

/**
 * Declares no bindings; its only role is the contribution annotation.
 */
@ContributesTo
@dagger.Module
public class EventTicketsFragmentArch2_ComponentAnvilModule
