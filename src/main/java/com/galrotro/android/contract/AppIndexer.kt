/*
 * Contract to start and end Firebase App Indexing actions.
 */
package com.galrotro.android.contract

import com.google.firebase.appindexing.Action

interface AppIndexer {
    fun startAction(action: Action)

    fun endAction(action: Action)
}
