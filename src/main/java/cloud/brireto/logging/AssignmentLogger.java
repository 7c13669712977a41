package cloud.brireto.logging;

/**
 * Receives each assignment the client makes from an allocation that asks to be logged.
 */
public interface AssignmentLogger {
    void logAssignment(Assignment assignment);
}
