// Stand-in for the scribe target: the input method manager and the view that stylus handwriting starts on.
package com.google.android.gms.common.internal

class C_2(@JvmField val b: Any?, @JvmField val c: Any?)
