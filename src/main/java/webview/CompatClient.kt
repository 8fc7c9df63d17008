/*
 * Keeps the client API used to send callbacks.
 */
package webview

class CompatClient(val api: ClientApi)
