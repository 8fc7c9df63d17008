package components;

public class DeferredEnvelope {
    public static final Object NOT_PROVIDED = new Object();

    public Handler handler;
    public volatile Object delegate = NOT_PROVIDED;

    public DeferredEnvelope(Handler handler) {
        this.handler = handler;
    }

    public interface Handler {
        void handle(Object envelope);
    }
}
