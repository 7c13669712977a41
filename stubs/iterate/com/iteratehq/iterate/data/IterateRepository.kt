// Stand-in for the Iterate surveys SDK (com.iteratehq.iterate), which no registry here serves: only what the app calls.
package com.iteratehq.iterate.data

import com.iteratehq.iterate.data.local.DefaultIterateInMemoryStore
import com.iteratehq.iterate.data.local.DefaultIterateSharedPrefs
import com.iteratehq.iterate.data.remote.DefaultIterateApi

class IterateRepository(
    val iterateInMemoryStore: DefaultIterateInMemoryStore,
    val iterateSharedPrefs: DefaultIterateSharedPrefs,
    var iterateApi: DefaultIterateApi,
)
