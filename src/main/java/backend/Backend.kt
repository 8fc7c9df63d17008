/*
 * Marker interface with no members, which DecoratingBackend implements.
 */
package backend

interface Backend
