/*
 * Immutable list helpers; replaceAt ignores out-of-range indexes, and hasSameElements ignores
 * order and duplicate counts.
 */
package com.obmenix.base.util

fun <T> List<T>.replaceAt(index: Int, item: T): List<T> =
    mapIndexed { i, o -> if (index == i) item else o }

fun <T> List<T>.hasSameElements(list: List<T>): Boolean =
    this.containsAll(list) && list.containsAll(this)
