/*
 * Checks that ExposedByteArrayOutputStream hands out its internal array: written bytes appear
 * there up to size(), and a later write that fits keeps the same array.
 */
package bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExposedByteArrayOutputStreamTest {
    @Test
    public void writtenBytesAreSeenInTheBufferWithoutACopy() {
        // A capacity of 8 leaves room for the fourth byte, so the array is not replaced and
        // assertSame holds.
        ExposedByteArrayOutputStream stream = new ExposedByteArrayOutputStream(8);
        stream.write(new byte[] {1, 2, 3}, 0, 3);
        byte[] buffer = stream.bufferNotNull();
        assertArrayEquals(new byte[] {1, 2, 3}, Arrays.copyOf(buffer, stream.size()));
        stream.write(4);
        assertSame(buffer, stream.buffer());
        assertArrayEquals(new byte[] {1, 2, 3, 4}, Arrays.copyOf(stream.buffer(), stream.size()));
    }
}
