package billing;

public class BillingException extends Exception {

    @Deprecated
    public BillingException() {
    }

    public BillingException(String message) {
        super (message);
        com.google.android.gms.common.internal.b_2.e(message, "Detail message must not be empty");
    }
}
