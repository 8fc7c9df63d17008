// Stand-in for the messaging job service's command processor: the service it drains and the handler it posts to.
package dispatch;

public final class JobDispatcher {
    public final Object service;
    public final Object handler;

    public JobDispatcher(Object service, Object handler) {
        this.service = service;
        this.handler = handler;
    }
}
