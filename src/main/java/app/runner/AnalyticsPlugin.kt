/*
 * Keeps the FirebaseAnalytics instance it was given as a read-only property.
 */
package app.runner

import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsPlugin(val analytics: FirebaseAnalytics)
