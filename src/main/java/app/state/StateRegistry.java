/*
 * Declares an empty final class; it has no declared fields or methods.
 */
package app.state;

public final class StateRegistry {
}
