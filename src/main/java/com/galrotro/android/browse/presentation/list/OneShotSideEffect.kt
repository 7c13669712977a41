package com.galrotro.android.browse.presentation.list

import oolong.Effect

/**
 * An effect the host supplies for the browse list: run once when returned by the reducer, never
 * re-run on model changes.
 */
public typealias OneShotSideEffect<Msg> = Effect<Msg>
