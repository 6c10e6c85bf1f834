/*
 * Carries a list of Geography values as one response object.
 */
package com.obmenix.base.api.objects

import com.obmenix.base.objects.Geography

data class GeographyResponse(val geographies: List<Geography>) {}
