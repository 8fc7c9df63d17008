/*
 * Callback handed a typeface, which may be null.
 */
package fonts

import android.graphics.Typeface

interface TypefaceReceiver {
    fun onTypeface(typeface: Typeface?)
}
