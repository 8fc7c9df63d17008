/*
 * Error codes for store failures, holding one value, UNAVAILABLE.
 */
package store

enum class ErrorCode {
    UNAVAILABLE,
}
