/*
 * Dagger subcomponent scoped to MvpHostScope that injects TransferAcceptFragment, built through a
 * builder needing no arguments.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.mvp.MvpHostScope

import dagger.Subcomponent

@MvpHostScope
@Subcomponent
interface TransferAcceptFragmentComponent {
    fun inject(fragment: TransferAcceptFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): TransferAcceptFragmentComponent
    }
}
