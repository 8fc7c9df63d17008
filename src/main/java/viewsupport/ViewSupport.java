/*
 * Holds one static reflected Field, which is null until assigned.
 */
package viewsupport;

import java.lang.reflect.Field;

public final class ViewSupport {
    public static Field reflectedField;
}
