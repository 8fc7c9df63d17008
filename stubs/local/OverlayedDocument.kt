// Stand-in for Firestore's overlayed document: a local view and the fields its overlay changed.
package local

import model.MutableDocument
import mutation.FieldMask

class OverlayedDocument {
    lateinit var document: MutableDocument

    @JvmField
    var mutatedFields: FieldMask? = null
}
