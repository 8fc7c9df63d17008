/*
 * Keeps a reference to a ClientApi.
 */
package webview

class PlatformClient(val api: ClientApi)
