// Stand-in for a Play billing conversion callback: maps one value to another.
package app.callback;

public interface Callback {
    Object apply(Object value);
}
