package com.galrotro.android.activityresult_effects

import com.galrotro.domain.common.model.parties.SharePartyEffectsProviderParams

/**
 * launch takes share-party params and a result callback, and returns a three-argument function.
 */
public interface Launcher<I, O> {

    public fun launch(params: SharePartyEffectsProviderParams, onResult: Function1<*, *>): Function3<*, *, *>
}
