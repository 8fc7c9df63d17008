// Stand-in for Firestore's query context: what a query read, carried through the remote document cache.
package tracking

class QueryContext
