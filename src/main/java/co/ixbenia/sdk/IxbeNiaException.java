package co.ixbenia.sdk;

/**
 * Exception carrying an error message.
 */
public class IxbeNiaException extends IllegalArgumentException {

    /**
     * Construct exception with error message.
     * @param message Error message.
     */
    public IxbeNiaException(String message) {
        // Being an IllegalArgumentException, it is unchecked and needs no throws clause.
        super(message);
    }
}
