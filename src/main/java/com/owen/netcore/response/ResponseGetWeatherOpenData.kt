/*
 * Mirrors a nested weather open-data reply. Records hold locations, each location lists LocationX
 * places, each place lists named weather elements, and each element lists time slots that carry
 * measures and value pairs. The public fields are those on that chain, plus LocationX.locationName
 * and WeatherElement.elementName; all other fields are private.
 */
package com.owen.netcore.response

data class ResponseGetWeatherOpenData(
    val records: Records,
    private val success: String
) {
    data class Time(
        private val dataTime: String,
        val elementValue: List<ElementValue>,
        private val endTime: String,
        private val startTime: String
    )
    data class ElementValue(
        val measures: String,
        val value: String
    )
    data class Location(
        private val dataid: String,
        private val datasetDescription: String,
        val location: List<LocationX>,
        private val locationsName: String
    )
    data class LocationX(
        private val geocode: String,
        private val lat: String,
        val locationName: String,
        private val lon: String,
        val weatherElement: List<WeatherElement>)

    data class Records(
        val locations: List<Location>
    )
    data class WeatherElement(
        private val description: String,
        val elementName: String,
        val time: List<Time>
    )
}
