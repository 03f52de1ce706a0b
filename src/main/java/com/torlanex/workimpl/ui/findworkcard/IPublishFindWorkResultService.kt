/*
 * One hook, publishSucceed, which takes the current activity and an int from code.
 */
package com.torlanex.workimpl.ui.findworkcard

import android.app.Activity
import com.jz.scaffold.keel.service.IService

/**
 * Provider "/workService/publishFindWorkResult": what follows a successfully published job-seeker
 * card.
 */
interface IPublishFindWorkResultService : IService {
    fun publishSucceed(activity: Activity, from: Int)
}
