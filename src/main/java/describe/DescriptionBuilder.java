/*
 * Builds text of the form Name{a, b} from the values in a linked list of entries that follows an
 * empty head.
 */
package describe;

import entries.DescriptionEntry;

public final class DescriptionBuilder {
    private final String className;
    private final DescriptionEntry head = new DescriptionEntry(0);
    public Object last = head;

    public DescriptionBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(className).append('{');
        // The separator is empty before the first entry and ", " before each later one.
        String separator = "";
        // The head holds no value and is skipped, so with no entries the text is just Name{}.
        for (DescriptionEntry entry = head.next; entry != null; entry = entry.next) {
            text.append(separator).append(entry.value);
            separator = ", ";
        }
        return text.append('}').toString();
    }
}
