/*
 * Three values for a countdown that is running, paused or ended.
 */
package com.torlanex.workimpl.ui.findwork.view

/** State of the browse-to-earn countdown of the find-work home. */
enum class CountDownTimerStatus {
    START, PAUSE, STOP
}
