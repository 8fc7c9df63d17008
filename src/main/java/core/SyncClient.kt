/*
 * Client that holds its ClientComponents, including the RemoteSync.
 */
package core

class SyncClient(val components: ClientComponents)
