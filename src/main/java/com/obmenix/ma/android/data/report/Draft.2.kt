package com.obmenix.ma.android.data.report

import com.obmenix.ma.android.report.FieldValue

/** Removes all messages from the
 * @see[Map] values of [FieldValue]
 * */
fun Map<String, FieldValue>.withoutMessages() = mapValues { m: Map.Entry<String, FieldValue> ->
     m.value.withoutMessages()
}

/**
 * @param[exclude] to ignore caller set must contain fields, default Empty
 * @return [Boolean] if any of the [FieldValue] have non-empty message sets
 */
fun Map<String, FieldValue>.hasInvalidValues(exclude: List<String> = listOf()): Boolean {
    // An empty map has no entries that could carry errors, so it is valid.
    if(this.isEmpty()){
        return false
    }
    for(fv in this.entries){
        // A field counts as invalid only when it has errors and its key is not listed in exclude.
        if(!fv.value.hasNoErrors && !exclude.contains(fv.key)) {
            return true
        }
    }
    return false
}
