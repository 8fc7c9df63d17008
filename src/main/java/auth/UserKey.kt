/*
 * Identifies a user by uid alone; two keys with the same uid are equal.
 */
package auth

data class UserKey(val uid: String)
