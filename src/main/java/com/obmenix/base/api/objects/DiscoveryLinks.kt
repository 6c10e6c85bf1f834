/*
 * Holds named links as a string map, empty when none is given.
 */
package com.obmenix.base.api.objects

data class DiscoveryLinks(val links: Map<String, String> = mapOf()) {}
