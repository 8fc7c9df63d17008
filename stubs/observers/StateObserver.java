// Stand-in for a WorkManager constraint listener: the last state it got, handed on to its callback.
package observers;

import java.util.function.Consumer;

public final class StateObserver {
    public Object currentValue;
    public final Consumer<Object> callback;

    public StateObserver(Consumer<Object> callback) {
        this.callback = callback;
    }

    public void notifyCallback(Consumer<Object> callback, Object value) {
        callback.accept(value);
    }
}
