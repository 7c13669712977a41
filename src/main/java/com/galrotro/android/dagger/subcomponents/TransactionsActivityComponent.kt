/*
 * Declares the activity-scoped subcomponent that injects TransactionsActivity and inherits the
 * members of TransactionsFragmentComponentProvider.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.dayofevent.history.dagger.TransactionsFragmentComponentProvider
import com.galrotro.android.ui.activities.TransactionsActivity
import com.galrotro.dagger.scope.ActivityScope

import dagger.Subcomponent

@ActivityScope
@Subcomponent
interface TransactionsActivityComponent : TransactionsFragmentComponentProvider {
    fun inject(activity: TransactionsActivity)
}
