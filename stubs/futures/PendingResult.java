// Stand-in for the settable future of WorkManager and the futures library: set (i), fail (j) or follow another (k).
package futures;

import java.util.concurrent.CompletableFuture;

public class PendingResult extends CompletableFuture<Object> {
    public final boolean i(Object value) {
        return complete(value);
    }

    public final boolean j(Throwable error) {
        return completeExceptionally(error);
    }

    public final void k(PendingResult source) {
        source.whenComplete((value, error) -> {
            if (error == null) {
                complete(value);
            } else {
                completeExceptionally(error);
            }
        });
    }
}
