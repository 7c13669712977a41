/*
 * An empty marker interface that bounds every effects type the helpers can proxy.
 */
package com.galrotro.oolong.core.effects

interface ProvidedEffects
