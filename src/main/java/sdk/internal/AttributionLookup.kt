package sdk.internal

import android.content.Context

/**
 * The device's advertising identifiers as the Facebook SDK reads them. Google Play services'
 * advertising-id provider is not here, so the id is absent.
 */
class AttributionLookup private constructor(private val androidAdvertiserId: String?) {
    fun advertiserId(): String? = androidAdvertiserId

    companion object {
        @JvmStatic
        fun get(context: Context?): AttributionLookup? = if (context == null) null else AttributionLookup(null)
    }
}
