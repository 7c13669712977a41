// Stand-in for the Iterate surveys SDK (com.iteratehq.iterate), which no registry here serves: only what the app calls.
package com.iteratehq.iterate.model

enum class InteractionEventSource {
    PROMPT,
    SURVEY,
}
