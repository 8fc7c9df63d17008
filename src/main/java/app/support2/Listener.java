/*
 * Supplies a value on demand; Flag treats null as no value.
 */
package app.support2;

public interface Listener {
    Object getValue();
}
