/*
 * Supplies a settings transform that discards its JSON and hands an empty object to
 * TransformHandler kind 9, so every field takes that transform's defaults. It also offers a helper
 * that copies a fixed set of EXIF tags from one image to another.
 */
package shared

import android.media.ExifInterface
import org.json.JSONObject
import settings.Settings
import settings.SettingsJsonTransform
import timing.TimeProvider
import transforms.TransformHandler

/** Kind 9: the default settings, whatever the JSON holds. */
class SharedOps(@JvmField val kind: Int) : SettingsJsonTransform {
    /**
     * The defaults are 3600 seconds, reports collected and ANRs not collected. time must be
     * non-null, because the delegate dereferences it.
     */
    override fun buildFromJson(time: TimeProvider?, json: JSONObject): Settings = TransformHandler(9).buildFromJson(time, JSONObject())

    companion object {
        private val EXIF_TAGS = listOf(ExifInterface.TAG_DATETIME, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
            ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF, ExifInterface.TAG_FLASH)

        @JvmStatic
        fun copyExif(from: ExifInterface, to: ExifInterface) {
            for (tag in EXIF_TAGS) from.getAttribute(tag)?.let { to.setAttribute(tag, it) }
            to.saveAttributes()
        }
    }
}
