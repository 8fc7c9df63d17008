/*
 * Component holding one pending operation, null until assigned.
 */
package app.support2;

public final class EventManager extends ComponentBase {
    public PendingOperation pending;

    public EventManager(AppComponent component) {
        super(component);
    }
}
