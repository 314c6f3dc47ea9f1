// Stand-in for Firebase Analytics' FirebaseAnalytics (not served to this build): one instance, no
// events, since the app logs none.
package com.google.firebase.analytics

object FirebaseAnalytics
