// Stand-in for a billing coroutine continuation: keeps the result it was completed with.
package continuations;

public final class ResultSink {
    public Object result;

    public void complete(Object result) {
        this.result = result;
    }
}
