/*
 * An empty class whose instances act as keys in StoreRegistry.
 */
package storeplugin

class StorePlugin
