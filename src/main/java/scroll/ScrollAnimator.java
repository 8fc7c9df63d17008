/*
 * Maps a time to a ramp value. It is 0 before startTime. While stopTime is negative or not yet
 * reached, it rises linearly to 0.5 over rampUpDuration. After that it goes from 1 - stopValue up
 * to 1 over rampDownDuration.
 */
package scroll;

public final class ScrollAnimator {
    public long startTime = Long.MIN_VALUE;
    public long stopTime;
    public long lastTime;
    public float stopValue;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public float targetVelocity;

    public float getValueAt(long now) {
        if (now < startTime) {
            return 0f;
        }
        if (stopTime < 0 || now < stopTime) {
            return 0.5f * Math.min(1f, (now - startTime) / (float) rampUpDuration);
        }
        return (1f - stopValue) + stopValue * Math.min(1f, (now - stopTime) / (float) rampDownDuration);
    }
}
