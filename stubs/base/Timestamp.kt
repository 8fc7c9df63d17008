// Stand-in for Firebase's timestamp: a point in time.
package base

import java.util.Date

class Timestamp(@JvmField val date: Date)
