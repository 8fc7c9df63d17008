// Stand-in for Firebase Auth's action code settings builder: the builder that the settings are made from.
package authsupport

class LinkSettingsBuilder
