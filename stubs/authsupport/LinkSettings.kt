// Stand-in for Firebase Auth's action code settings of an email link: carries their language code.
package authsupport

class LinkSettings(builder: LinkSettingsBuilder) {
    @JvmField
    var languageCode: String? = null
}
