// Stand-in for the Iterate surveys SDK (com.iteratehq.iterate), which no registry here serves: only what the app calls.
package com.iteratehq.iterate.data.remote

/** Keeps the key it was given; no request is ever made. */
class DefaultIterateApi(val apiKey: String)
