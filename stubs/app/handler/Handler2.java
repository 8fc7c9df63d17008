// Stand-in for a handler callback: a unit of work to run.
package app.handler;

public interface Handler2 {
    void run();
}
