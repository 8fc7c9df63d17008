/*
 * Checks that RandomSource hands out one Random per thread: two calls on the test thread return
 * the same instance, while a second thread gets a different, non-null one.
 */
package random;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RandomSourceTest {
    @Test
    public void eachThreadKeepsItsOwnRandom() throws InterruptedException {
        RandomSource source = new RandomSource();
        Random mine = source.get();
        assertSame(mine, source.get());
        AtomicReference<Random> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(source.get()));
        thread.start();
        // join waits for the thread to finish, so the reference holds its result before the
        // assertions read it.
        thread.join();
        assertNotNull(other.get());
        assertNotSame(mine, other.get());
    }
}
