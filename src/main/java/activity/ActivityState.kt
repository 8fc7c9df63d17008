/*
 * Empty class whose instances ActivityTask hands to the host activity.
 */
package activity

class ActivityState
