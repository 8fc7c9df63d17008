/*
 * Builds a task description from a label and a color, with icon resource 0.
 */
package compat

import android.app.ActivityManager

object TaskDescriptions {
    @JvmStatic
    fun create(color: Int, label: String?) = ActivityManager.TaskDescription(label, 0, color)
}
