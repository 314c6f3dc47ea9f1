// Stand-in for firebase-analytics-ktx (not served to this build): Firebase.analytics answers the
// stand-in FirebaseAnalytics, which records nothing.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics
