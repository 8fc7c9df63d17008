// Stand-in for Firebase Auth's ID token result: holds the token.
package authsupport

class TokenResult(@JvmField val token: String?)
