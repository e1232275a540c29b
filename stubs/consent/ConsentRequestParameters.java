package consent;

/**
 * Stand-in for the User Messaging Platform's consent request parameters (the library is not
 * served here).
 */
public class ConsentRequestParameters {
    public final ConsentDebugSettings debugSettings;

    public ConsentRequestParameters(Builder builder) {
        this.debugSettings = builder.debugSettings;
    }

    public static class Builder {
        /** Null sends the request without debug settings. */
        public ConsentDebugSettings debugSettings;
    }
}
