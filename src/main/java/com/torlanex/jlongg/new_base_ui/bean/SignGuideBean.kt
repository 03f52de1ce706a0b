package com.torlanex.jlongg.new_base_ui.bean

import java.io.Serializable

/**
 * 签到引导文字配置
 */
class SignGuideBean : Serializable
