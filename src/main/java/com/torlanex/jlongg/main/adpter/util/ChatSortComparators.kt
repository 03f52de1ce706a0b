package com.torlanex.jlongg.main.adpter.util

import com.jz.common.bean.UserSelfTodoBean
import com.jz.common.keel.model.dto.setupconfig.MessageShortcut

/** 快捷入口按后台给的 sort 升序(小的在前)，相同时按 id */
private val shortcutOrder = compareBy<MessageShortcut>({ it.sort }, { it.id })

/** 按角色过滤前的快捷入口排序 */
class RoleSortComparator : Comparator<MessageShortcut> by shortcutOrder

/** 按企业/个人过滤前的快捷入口排序 */
class EnterpriseSortComparator : Comparator<MessageShortcut> by shortcutOrder

/** “常用语”以外快捷入口的排序 */
class OtherSortComparator : Comparator<MessageShortcut> by shortcutOrder

/** 常用语内容的排序 */
class CommonWordSortComparator : Comparator<MessageShortcut> by shortcutOrder

/** 用户待办按 sort 升序，没有 sort 的排在最后 */
class UserTodoSortComparator : Comparator<UserSelfTodoBean> by compareBy<UserSelfTodoBean>({ it.sort ?: Int.MAX_VALUE }, { it.id ?: Int.MAX_VALUE })
