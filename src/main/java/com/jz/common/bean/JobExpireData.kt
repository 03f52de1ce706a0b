/*
 * Mutable holder of deadline, pid, nullable title and pub_type values.
 */
package com.jz.common.bean

data class JobExpireData(var deadline: Long = 0,var pid:Long=0,var title:String?,var pub_type:Int=0
)
