/*
 * An initialised app's name and options, built by DispatchRunnable kind 3.
 */
package firebasecore

import appcore.AppOptions

class InitializeResponse(val name: String, val options: AppOptions?)
