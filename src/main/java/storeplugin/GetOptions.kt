/*
 * Read options held as optional strings for the source and the server timestamp behavior.
 */
package storeplugin

class GetOptions(val source: String?, val serverTimestampBehavior: String?)
