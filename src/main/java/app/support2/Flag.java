/*
 * A named setting with a default and a supplier asked on each get.
 */
package app.support2;

public final class Flag {
    public final String name;
    public final Object defaultValue;
    private final Listener supplier;

    public Flag(String name, Object defaultValue, Listener supplier) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.supplier = supplier;
    }

    /** A given value wins; else the supplier's, else the default. */
    public Object get(Object value) {
        if (value != null) {
            return value;
        }
        Object supplied = this.supplier.getValue();
        // With a supplier returning null and default 5000L, get(null) gives 5000L; get(7L) gives
        // 7L without asking the supplier.
        return supplied != null ? supplied : this.defaultValue;
    }
}
