/*
 * Holds one Runnable that may be replaced or cleared to null.
 */
package ui

class PendingRunnable(var runnable: Runnable?)
