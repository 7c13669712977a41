// Stand-in for Firebase App Indexing (com.google.firebase.appindexing), which no registry here serves: only what the app calls.
package com.google.firebase.appindexing.internal

import com.google.firebase.appindexing.Action

/** The [Action] built by the action builders: an action type on a named object with a URL. */
public class zzc(
    public val actionType: String,
    public val objectName: String,
    public val objectUrl: String,
) : Action {
    override fun equals(other: Any?): Boolean =
        other is zzc && other.actionType == actionType && other.objectName == objectName && other.objectUrl == objectUrl

    override fun hashCode(): Int = (actionType.hashCode() * 31 + objectName.hashCode()) * 31 + objectUrl.hashCode()

    override fun toString(): String = "Action(, , )"
}
