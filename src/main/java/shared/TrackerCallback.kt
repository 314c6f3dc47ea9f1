package shared

/** Told each new state a tracker reads. */
fun interface TrackerCallback {
    fun onConstraintChanged(state: Any?)
}
