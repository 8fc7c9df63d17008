// Stand-in for Firebase Auth's action code settings builder.
package authsupport

class LinkSettingsBuilder
