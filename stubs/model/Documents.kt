// Stand-in for Firestore's document map helpers: the empty sorted document map.
package model

import collection.ImmutableSortedMap
import java.util.TreeMap

object Documents {
    @JvmField
    val EMPTY = ImmutableSortedMap<DocumentKey, MutableDocument>(TreeMap())
}
