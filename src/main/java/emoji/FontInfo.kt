/*
 * Pairs a font Uri with an int result code.
 */
package emoji

import android.net.Uri

class FontInfo(val uri: Uri, val resultCode: Int)
