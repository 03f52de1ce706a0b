/*
 * Holds a nickname and a list of entries, each pairing a work record with a user record, as a tree
 * of plain mutable classes. Every class in the tree implements Serializable, so the whole object
 * graph can go through Java serialization at once; a nested type without the interface would make
 * that fail with NotSerializableException. Fields start as null, zero or false, so absent values
 * read as those defaults and callers must null-check.
 */
package com.torlanex.jlongg.new_base_ui.bean

import com.torlanex.jlongg.work.bean.WorkInfo
import java.io.Serializable

class ContactRecordMoreJobBean:Serializable {

    var nick_name: String? = null
    var list: List<ListDTO>? = null

    class ListDTO:Serializable {

        var work_info:WorkInfoDTO? = null
        var user_info:UserInfoDTO? = null

        class WorkInfoDTO:Serializable {

            var pro_title:String? = null
            var pro_address:String? = null
            var pro_city_code:String? = null
            var address:String? = null
            var city:CityDTO? = null
            /**
             * Typed as Any, so whatever object is assigned here must itself be Serializable, or
             * serializing the parent fails.
             */
            var telephones:Any? = null
            var create_time:Int = 0
            var create_time_nb:String? = null
            var pro_location:DoubleArray? = null
            var pid:Int = 0
            var stick_info:StickInfoDTO? = null
            var isIs_more:Boolean = false
            var is_full_tag:Int = 0
            var main_city_code:String? = null
            var pro_description:String? = null
            var is_active:Int = 0
            var is_more:Boolean = false
            var is_contact:Int = 0
            var org_work_types:List<Int>? = null
            /**
             * Elements come from WorkInfo and must also be Serializable for this tree to
             * serialize.
             */
            var full_properties:List<WorkInfo.FullPropertyLabel>? = null

            class CityDTO:Serializable {

                var city_name:String? = null
            }

            class StickInfoDTO:Serializable {

                var stick_status:Int = 0
            }
        }

        class UserInfoDTO:Serializable {

            var uid:Int = 0
            var linkman_name:String? = null
            var nickname:String? = null
            var appellation:String? = null
            var gender:Int = 0
            var evaluate_tag:String? = null
            var head_pic:String? = null
            var verified:Int = 0
            var real_name:String? = null
            var full_name:String? = null
            var isIs_real_name:Boolean = false
            var is_company_auth:Int = 0
        }
    }
}
