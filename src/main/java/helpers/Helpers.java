/*
 * Static helpers: read a future that has already finished, start a DescriptionBuilder named after
 * an object's class, and pair a billing outcome with an empty list.
 */
package helpers;

import android.util.Pair;

import billing.BillingResults;
import describe.DescriptionBuilder;

import java.util.Collections;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class Helpers {
    public static Object getDone(Future<?> future) throws ExecutionException {
        // Rejecting an unfinished future means the get below returns without waiting.
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        try {
            return future.get();
        } catch (InterruptedException e) {
            // Restores the interrupt flag before rethrowing, so callers further up can still see
            // it.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public static DescriptionBuilder toStringHelper(Object self) {
        return new DescriptionBuilder(self.getClass().getSimpleName());
    }

    public static Object wrapOutcome(BillingResults outcome) {
        return Pair.create(outcome, Collections.emptyList());
    }
}
