/*
 * Declares an activity-scoped Dagger subcomponent that injects ChangeEmailActivity. Its builder
 * binds an optional email verification deeplink into the graph before build creates the component.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.activities.ChangeEmailActivity
import com.galrotro.contract.navigation.destination.ChangeEmailNavDestination
import com.galrotro.dagger.scope.ActivityScope

import dagger.BindsInstance
import dagger.Subcomponent

@ActivityScope
@Subcomponent
public interface ChangeEmailActivityComponent {
    public fun inject(activity: ChangeEmailActivity)

    @Subcomponent.Builder
    public interface Builder {

        // Takes a nullable value, so the component can be built with null when there is no
        // deeplink; returns the builder so build can be chained.
        public fun deeplink(@BindsInstance deeplink: ChangeEmailNavDestination.EmailVerificationDeeplink?): Builder

        public fun build(): ChangeEmailActivityComponent
    }
}
