// Stand-in for the ad services measurement API: registers https trigger URIs and refuses others.
package registration;

import futures.PendingResult;

public final class TriggerService {
    public static PendingResult registerTrigger(String uri) {
        PendingResult result = new PendingResult();
        if (uri.startsWith("https://")) {
            result.i(null);
        } else {
            result.j(new IllegalArgumentException("Trigger URI must use https: " + uri));
        }
        return result;
    }
}
