package com.jz.scaffold.keel.service

import com.alibaba.android.arouter.facade.template.IProvider

/** Base of the cross-module services, registered as ARouter providers. */
interface IService : IProvider
