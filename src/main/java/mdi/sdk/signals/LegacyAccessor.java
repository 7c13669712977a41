package mdi.sdk.signals;

/**
 * Below Java 9 setAccessible is enough, so the base behaviour is kept.
 */
public final class LegacyAccessor extends ReflectionAccessor {}
