package ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad request (not served here). Nothing is sent
 * anywhere, so a request carries nothing.
 */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
