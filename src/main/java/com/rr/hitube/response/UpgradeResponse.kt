/*
 * Response wrapper holding the Android upgrade information as an Upgrade.
 */
package com.rr.hitube.response

import com.rr.hitube.model.Upgrade

data class UpgradeResponse (
        var androidVersionView: Upgrade
)
