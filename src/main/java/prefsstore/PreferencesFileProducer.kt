package prefsstore

import android.content.Context
import java.io.File

/** Names the file of a preferences DataStore; kind 0 is the sessions settings. */
class PreferencesFileProducer(private val context: Context, private val kind: Int) : () -> File {
    override fun invoke() = File(context.filesDir, "datastore/${listOf("firebase_session_settings")[kind]}.preferences_pb")
}
