// Stand-in for the Iterate surveys SDK (com.iteratehq.iterate), which no registry here serves: only what the app calls.
package com.iteratehq.iterate.data.local

import com.iteratehq.iterate.model.StringToAnyMap

/** Values last only as long as the process. */
class DefaultIterateInMemoryStore {
    @Volatile
    var companyAuthToken: String? = null

    /** Traits to send with the next event, by event name. */
    @Volatile
    var eventTraitsMap: MutableMap<String, StringToAnyMap>? = null
}
