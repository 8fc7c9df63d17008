// Stand-in for Firebase Auth's ID token result.
package authsupport

class TokenResult(@JvmField val token: String?)
