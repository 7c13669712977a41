/*
 * Defines a sealed hierarchy of three stateless tracking entity kinds, each built only through an
 * internal constructor. Equality goes by kind alone: any two instances of one subclass are equal,
 * and instances of different subclasses never are.
 */
package com.galrotro.tracking.core.model

@Suppress("RedundantVisibilityModifier")
public sealed class TrackingEntity {
  // All instances of a given kind are equal; the id is fixed per kind
  public class Venue internal constructor() : TrackingEntity() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The is-check would also admit subclasses, but Kotlin classes are final by default, so only
      // Venue instances get past it.
      if (other !is Venue) return false
      return true
    }

    /**
     * Venue and Event both hash to 0 while Performer hashes to 1, so hash codes alone do not
     * separate Venue from Event, but equals does.
     */
    override fun hashCode(): Int = 0L.hashCode()

    override fun toString(): String = "Venue(id=0)"
  }

  public class Performer internal constructor() : TrackingEntity() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Performer) return false
      return true
    }

    override fun hashCode(): Int = 1L.hashCode()

    override fun toString(): String = "Performer(id=1)"
  }

  public class Event internal constructor() : TrackingEntity() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Event) return false
      return true
    }

    override fun hashCode(): Int = 0L.hashCode()

    override fun toString(): String = "Event(id=0)"
  }
}
