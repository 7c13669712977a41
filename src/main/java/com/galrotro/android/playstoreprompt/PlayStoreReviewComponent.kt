/*
 * Dagger subcomponent in ViewModelScope that extends the MvRx injector typed on the review state,
 * a Unit argument, the view model and its factory.
 */
package com.galrotro.android.playstoreprompt

import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.mvrx.dagger.ViewModelScope
import dagger.Subcomponent

@Subcomponent
@ViewModelScope
interface PlayStoreReviewComponent : SgMvRxViewModelFactory.Injector<PlayStoreReviewState, Unit, PlayStoreReviewViewModel, PlayStoreReviewViewModel.Factory>
