/*
 * Holds the manager API handed in at construction.
 */
package webview

class InstanceListener(val api: ManagerApi)
