package com.obmenix.ma.android.data.report

import kotlin.properties.ReadWriteProperty

/**
 * Keeps the report draft: `var draft: Draft by draftDelegate` reads and stores it.
 */
interface DraftDelegate : ReadWriteProperty<Any?, Draft>
