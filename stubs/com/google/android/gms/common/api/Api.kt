// Stand-in for Play services' API descriptor: only its client type is used here.
package com.google.android.gms.common.api

class Api {
    interface AnyClient
}
