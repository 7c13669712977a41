/*
 * Supplies application-wide bindings to a Metro dependency graph: the Application passed to the
 * constructor, a window-insets configuration and the set of news channel ids. The nested factory
 * classes let the graph reach each binding as a Provider. Every factory holds the module instance
 * it was built with and delegates to it, so the module must exist before any factory is created.
 * None of the provides methods carries a scope annotation, so nothing in this module caches what
 * it returns.
 */
package com.galrotro.android.di.application

import android.app.Application

import com.galrotro.android.dayofevent.ui.DayOfEventNavigationNews
import com.galrotro.android.mlbaccountlinking.presentation.MlbAccountLinkingNews
import com.galrotro.domain.common.constraint.ApplicationNewsChannelSet
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.domain.common.ui.WindowInsetsConfig
import com.galrotro.parties.presentation.PartiesCreationResultNews
import com.galrotro.parties.presentation.PartiesOverviewGuestOperationResultNews
import com.galrotro.parties.presentation.PartiesOverviewHostOperationResultNews
import com.galrotro.parties.presentation.PartiesOverviewNews
import com.galrotro.parties.presentation.PartiesOverviewSubNavigationNews
import com.galrotro.parties.presentation.PartiesRemoveGuestsNews
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimedNews

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides

/**
 * The Application is stored as a constructor property whose getter is itself a provides binding,
 * so the graph reads Application directly from this instance.
 */
@BindingContainer
public class ApplicationGraphModule(
    @get:Provides
    public val application: Application,
) {
    /**
     * Returns a freshly constructed config on each call because the method has no scope
     * annotation.
     */
    @Provides
    public fun provideWindowInsetsConfig(): WindowInsetsConfig = WindowInsetsConfig(
        true,
    )

    // Each news channel is identified by the qualified name of its news class.
    @Provides
    public fun provideApplicationNewsChannelSet(): ApplicationNewsChannelSet = ApplicationNewsChannelSet(
        setOf(
            NewsChannelId(checkNotNull(PartiesCreationResultNews::class.qualifiedName)),
            NewsChannelId(checkNotNull(PartiesRemoveGuestsNews::class.qualifiedName)),
            NewsChannelId(checkNotNull(PartiesOverviewNews::class.qualifiedName)),
            NewsChannelId(checkNotNull(PartiesOverviewGuestOperationResultNews::class.qualifiedName)),
            NewsChannelId(checkNotNull(PartiesOverviewHostOperationResultNews::class.qualifiedName)),
            NewsChannelId(checkNotNull(PartiesOverviewSubNavigationNews::class.qualifiedName)),
            NewsChannelId(checkNotNull(PartiesGuestClaimedNews::class.qualifiedName)),
            NewsChannelId(checkNotNull(MlbAccountLinkingNews::class.qualifiedName)),
            NewsChannelId(checkNotNull(DayOfEventNavigationNews::class.qualifiedName)),
        ),
    )

    /**
     * Graph-side factories for the bindings above; each invoke calls the module again.
     */
    public class ProvideApplicationMetroFactory(
        @JvmField public val instance: ApplicationGraphModule,
    ) : Provider<Application> {
        // Reads the property on each call, so every call returns the same Application the module
        // was constructed with.
        override fun invoke(): Application = instance.application
    }

    /**
     * Wraps provideWindowInsetsConfig for the graph.
     */
    public class ProvideWindowInsetsConfigMetroFactory(
        @JvmField public val instance: ApplicationGraphModule,
    ) : Provider<WindowInsetsConfig> {
        /**
         * Each call yields a distinct WindowInsetsConfig, since the provides method constructs one
         * per call.
         */
        override fun invoke(): WindowInsetsConfig = instance.provideWindowInsetsConfig()
    }

    /**
     * Wraps provideApplicationNewsChannelSet for the graph.
     */
    public class ProvideApplicationNewsChannelSetMetroFactory(
        @JvmField public val instance: ApplicationGraphModule,
    ) : Provider<ApplicationNewsChannelSet> {
        /**
         * Each call builds a new set of nine ids; checkNotNull throws IllegalStateException if a
         * class has no qualified name, as local or anonymous classes do.
         */
        override fun invoke(): ApplicationNewsChannelSet = instance.provideApplicationNewsChannelSet()
    }
}
