package places

/**
 * One line of res/raw/map. The parser sets lat, lng and title; the map code reads them as
 * latitude, longitude and the shown names, and stores the id of the place's marker.
 */
class Place {
    var product_id = ""
    var sequence = ""
    @JvmField var latitude = 0.0
    @JvmField var longitude = 0.0
    @JvmField var name = ""
    @JvmField var koreanName = ""
    @JvmField var markerId: String? = null

    var lat: Double
        get() = latitude
        set(value) { latitude = value }
    var lng: Double
        get() = longitude
        set(value) { longitude = value }
    /** The file has one title, shown in every language. */
    var title: String
        get() = name
        set(value) { name = value; koreanName = value }
}
