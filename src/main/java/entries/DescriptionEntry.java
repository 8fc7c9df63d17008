/*
 * Singly linked entry holding a kind, a value and the next entry.
 */
package entries;

public final class DescriptionEntry {
    public final int kind;
    public Object value;
    public DescriptionEntry next;

    public DescriptionEntry(int kind) {
        this.kind = kind;
    }
}
