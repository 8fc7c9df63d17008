/*
 * Holds the RemoteSync that a SyncClient reaches through its components.
 */
package core

import remote.RemoteSync

class ClientComponents(val remoteSync: RemoteSync)
