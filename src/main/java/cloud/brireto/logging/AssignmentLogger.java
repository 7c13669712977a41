package cloud.brireto.logging;

/**
 * Marker interface with no methods, so implementers take on no required behaviour.
 */
public interface AssignmentLogger {}
