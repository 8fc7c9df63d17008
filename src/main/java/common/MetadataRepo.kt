/*
 * Pairs a Typeface with the ByteBuffer that holds its metadata.
 */
package common

import android.graphics.Typeface
import java.nio.ByteBuffer

class MetadataRepo(val typeface: Typeface, val metadata: ByteBuffer)
