// Stand-in for Firestore's query target: the path the backend is asked for.
package core

import model.ResourcePath

class CoreTarget(@JvmField val path: ResourcePath, orderBy: Any?)
