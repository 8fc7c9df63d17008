// Stand-in for the local notifications plugin's permission listener: the result, or a request already running.
package com.dexterous.flutterlocalnotifications

interface i_2 {
    fun d(granted: Boolean)

    fun i()
}
