/*
 * Checked billing exception whose message constructor hands the message to Exception, then
 * requires it to be non-empty through Preconditions.checkNotEmpty.
 */
package billing;

public class BillingException extends Exception {

    @Deprecated
    public BillingException() {
    }

    public BillingException(String message) {
        super (message);
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(message, "Detail message must not be empty");
    }
}
