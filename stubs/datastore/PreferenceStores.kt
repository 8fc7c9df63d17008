// Stand-in for the preferences DataStore factory: a store over the file its producer names.
package datastore

import java.io.File

object PreferenceStores {
    class Store(@JvmField val file: File, @JvmField val corruptionHandler: Any?)

    @JvmStatic
    fun create(corruptionHandler: Any?, produceFile: () -> File) = Store(produceFile(), corruptionHandler)
}
