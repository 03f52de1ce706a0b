package com.torlanex.workimpl.ui.enterprise.activity

import com.torlanex.workimpl.ui.findworker.PossibleWorkerActivity

/**
 * 高质量工友：某条招工（extra "pid"）适合的工人列表，即可能适合我的人选列表页。
 */
class HighQualityWorkerActivity : PossibleWorkerActivity()
