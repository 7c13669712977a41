/*
 * A sealed interface whose only implementation declares no members and holds no state.
 */
package com.galrotro.event.core.domain

public sealed interface ConstructAvailableQuantitiesLogic {
    public class Impl : ConstructAvailableQuantitiesLogic
}
