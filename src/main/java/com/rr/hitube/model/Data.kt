/*
 * Data class of thirteen non-null strings, with no defaults; equals, hashCode and copy cover all
 * thirteen, the _id fields included.
 */
package com.rr.hitube.model

data class Data(
    var ip: String,
    var country: String,
    var area: String,
    var region: String,
    var city: String,
    var county: String,
    var isp: String,
    var country_id: String,
    var area_id: String,
    var region_id: String,
    var city_id: String,
    var county_id: String,
    var isp_id: String
)
