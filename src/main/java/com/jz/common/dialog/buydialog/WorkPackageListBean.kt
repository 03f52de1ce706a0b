/*
 * Holds one purchasable package, with prices as strings and counts as integers, plus a companion
 * check on discount_type.
 */
package com.jz.common.dialog.buydialog

class WorkPackageListBean {
    //"price":"8700.00", //价格
    //"package_num":508, //工豆数量
    //"is_rec":1, //是否选择，0：未选择，1：选择
    var price: String? = "0"
    var package_num = 0
    var is_rec = 0

    companion object {
        //具有折扣类的
        fun isExistDiscountPrice(item: WorkPackageListBean?): Boolean {
            // A null item yields a null discount_type and so false; only discount types 2, 3, 5
            // and 6 return true, so 1 gives false.
            val discount_type = item?.discount_type
            return discount_type == 2
                    || discount_type == 3
                    || discount_type == 5
                    || discount_type == 6
        }
    }

    /**
     * price_origin : 8700.00
     * discount_type : 1
     * label : 特惠套餐
     * id : 2
     */
    var id = 0
    var price_origin: String? = "0"
    var package_num_validity = 0
    var label: String? = ""

    var name: String? = ""

    var discount_type = 0
    var discount: String? = "10"
    var group_id: String? = ""
}
