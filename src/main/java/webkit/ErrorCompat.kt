/*
 * An error code paired with its description text.
 */
package webkit

class ErrorCompat(val errorCode: Int, val description: CharSequence)
