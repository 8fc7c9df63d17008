package util

object CommonUtils {
    /** 1 for a click, 2 for an alert. */
    @JvmStatic
    fun parseSoundType(name: String) = when (name) {
        "SystemSoundType.click" -> 1
        "SystemSoundType.alert" -> 2
        else -> throw NoSuchFieldException("No such SoundType: $name")
    }

    /** The HapticFeedbackConstants value of a Flutter haptic feedback type. */
    @JvmStatic
    fun parseHapticType(name: String?) = when (name) {
        null -> 0
        "HapticFeedbackType.lightImpact" -> 1
        "HapticFeedbackType.mediumImpact" -> 3
        "HapticFeedbackType.heavyImpact" -> 6
        "HapticFeedbackType.selectionClick" -> 4
        else -> throw NoSuchFieldException("No such HapticFeedbackType: $name")
    }
}
