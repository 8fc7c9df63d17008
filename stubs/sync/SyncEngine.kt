// Stand-in for Firestore's sync engine: held by a pending write.
package sync

class SyncEngine
