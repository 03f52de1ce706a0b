/*
 * Holds the settings for a purchase dialog, gathered through a chained Builder and turned into an
 * instance by build(). Each Builder setter stores one value and returns the same Builder, so calls
 * can come in any order, and build() hands the Builder to the private constructor, whose init
 * block copies the values across. Counts, type, flow_id, groupName, ad_close_year and business_id
 * are read-only after build, while page, from, accountBean, title, contentText and the discount
 * fields stay assignable on the built instance.
 */
package com.jz.common.dialog.buydialog

import com.jz.common.bean.PayBatchAccountBean

/**
 * The constructor is private, so an instance can only come from Builder.build().
 */
class BuyWorkBeanManager private constructor(bulider: Builder) {
    val consumeNum: Int
    val haveNum: Int
    val type: Int
    var is_membership = 0
    val flow_id: Int
    val groupName: String?
    val ad_close_year: Int
    val business_id: String?

    var page: String?=null

    var from: Int=0

    var accountBean: PayBatchAccountBean?=null

    var title:String?=null

    var contentText:String?=null

    var repurchaseDiscountToken:String?=null //复购折扣
    var disCountNum=0 //折扣

    /**
     * Any value never set on the Builder arrives with the Builder default: 0 for the Int fields
     * and null for the String and accountBean fields.
     */
    init {
        consumeNum = bulider.consumeNum
        haveNum = bulider.haveNum
        type = bulider.type
        flow_id = bulider.flow_id
        groupName = bulider.groupName
        ad_close_year = bulider.ad_close_year
        business_id = bulider.business_id
        page=bulider.page
        from=bulider.from
        accountBean=bulider.accountBean
        title=bulider.title
        contentText=bulider.contentText
        repurchaseDiscountToken=bulider.repurchaseDiscountToken
    }

    /**
     * One Builder can be built more than once; each build() makes a new instance from the
     * Builder's values at that moment, so later setter calls do not reach instances already built.
     */
    class Builder {
        internal var consumeNum = 0
        internal var haveNum = 0
        internal var type = 0
        internal var is_membership = 0

        internal var flow_id = 0

        internal var groupName: String? = null
        internal var ad_close_year = 0
        internal var business_id: String? = null
        internal var page: String? = null
        internal var from: Int = 0
        internal var accountBean: PayBatchAccountBean? = null
        internal var title: String? = null
        internal var contentText: String? = null
        internal var repurchaseDiscountToken: String? = null
        internal var disCountNum = 0

        /**
         * Unlike the other object setters, this one takes a non-null account, but skipping the
         * call leaves accountBean null on the built instance.
         */
        fun setAccount(accountBean: PayBatchAccountBean): Builder {
            this.accountBean=accountBean
            return this
        }

        fun setIs_membership(is_membership: Int): Builder {
            this.is_membership = is_membership
            return this
        }
        //调用的的页面
        fun setPage(page: String?): Builder {
            this.page = page
            return this
        }
        /**
         * @param consumeNum 需要服务币
         */
        fun setConsumeNum(consumeNum: Int): Builder {
            this.consumeNum = consumeNum
            return this
        }

        /**
         * @param haveNum 拥有的服务币
         */
        fun setHaveNum(haveNum: Int): Builder {
            this.haveNum = haveNum
            return this
        }

        fun setType(type: Int): Builder {
            this.type = type
            return this
        }

        fun setFlow_id(flow_id: Int): Builder {
            this.flow_id = flow_id
            return this
        }

        fun setGroupName(groupName: String?): Builder {
            this.groupName = groupName
            return this
        }

        fun setAd_close_year(ad_close_year: Int): Builder {
            this.ad_close_year = ad_close_year
            return this
        }

        fun setBusiness_id(business_id: String?): Builder {
            this.business_id = business_id
            return this
        }
        fun setFrom(from: Int): Builder {
            this.from = from
            return this
        }

        fun setTitle(title:String?): Builder {
            this.title = title
            return this
        }

        fun setContentText(content:String?): Builder {
            this.contentText = content
            return this
        }

        fun setRepurchaseDiscountToken(repurchaseDiscountToken:String?): Builder {
            this.repurchaseDiscountToken = repurchaseDiscountToken
            return this
        }
        fun setDisCountNum(disCountNum:Int): Builder {
            this.disCountNum = disCountNum
            return this
        }
        fun build(): BuyWorkBeanManager {
            return BuyWorkBeanManager(this)
        }

    }
}
