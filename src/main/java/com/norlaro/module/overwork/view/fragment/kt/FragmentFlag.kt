package com.norlaro.module.overwork.view.fragment.kt

import java.io.Serializable

/**
 * Which kind of record a page works on: overtime by day, hourly work, or day off. Passed between
 * pages as a Serializable extra ("fragment_flag").
 */
enum class FragmentFlag : Serializable {
    HOUR,
    DAYOFF,
    OVERWORK
}
