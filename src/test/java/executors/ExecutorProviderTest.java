/*
 * Checks, under Robolectric, that each ExecutorProvider constant builds its dispatcher from the
 * Executor stored in a ComponentContainer under its own qualifier. The first test registers four
 * recording executors keyed by Qualified(qualifier, Executor.class). Each one logs its tag into a
 * shared list and then runs the task inline, so the list shows which executor served each provider
 * and in what order. The second test registers only the UI executor and expects a BLOCKING lookup
 * to throw IllegalArgumentException.
 */
package executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import common.ComponentContainer;
import components.Qualified;
import coroutines.ExecutorDispatcher;
import qualifiers.BackgroundQualifier;
import qualifiers.BlockingQualifier;
import qualifiers.LightweightQualifier;
import qualifiers.UiQualifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExecutorProviderTest {
    @Test
    public void eachProviderRunsWorkOnTheExecutorOfItsQualifier() {
        // Shared by all four executors and the dispatched tasks. Every executor runs its task
        // synchronously, so each tag is followed directly by "work", giving the eight-entry order
        // checked at the end.
        List<String> ran = new ArrayList<>();
        Map<Qualified<?>, Object> components = new HashMap<>();
        components.put(new Qualified<>(BlockingQualifier.class, Executor.class), (Executor) r -> { ran.add("blocking"); r.run(); });
        components.put(new Qualified<>(LightweightQualifier.class, Executor.class), (Executor) r -> { ran.add("lightweight"); r.run(); });
        components.put(new Qualified<>(BackgroundQualifier.class, Executor.class), (Executor) r -> { ran.add("background"); r.run(); });
        components.put(new Qualified<>(UiQualifier.class, Executor.class), (Executor) r -> { ran.add("ui"); r.run(); });
        ComponentContainer container = new ComponentContainer(components);

        for (ExecutorProvider provider : new ExecutorProvider[] {ExecutorProvider.BLOCKING, ExecutorProvider.LIGHTWEIGHT, ExecutorProvider.BACKGROUND, ExecutorProvider.UI}) {
            // The cast assumes create returns an ExecutorDispatcher. A dispatcher bound to the
            // wrong qualifier would record another provider's tag and break the expected order.
            ExecutorDispatcher dispatcher = (ExecutorDispatcher) provider.create(container);
            dispatcher.execute(() -> ran.add("work"));
        }
        assertEquals(List.of("blocking", "work", "lightweight", "work", "background", "work", "ui", "work"), ran);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aMissingQualifierFailsAsTheContainerReportsIt() {
        Map<Qualified<?>, Object> components = new HashMap<>();
        // Only the UI key is present, so the BLOCKING provider has nothing to look up.
        components.put(new Qualified<>(UiQualifier.class, Executor.class), (Executor) Runnable::run);
        ExecutorProvider.BLOCKING.create(new ComponentContainer(components));
    }
}
