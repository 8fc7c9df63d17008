// Stand-in for Firebase Auth's signed-in user: the name of its app.
package authimpl

class AuthUserImpl(@JvmField val appName: String)
