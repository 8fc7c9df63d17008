/*
 * Declares an empty final class with no members.
 */
package setup;

public final class SetupToken {
}
