package com.torlanex.workimpl.bean

/** 招工详情分享事件（经 RxBus 发出） */
class ShareBean
