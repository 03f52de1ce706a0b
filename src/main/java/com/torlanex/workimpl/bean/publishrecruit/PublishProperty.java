/*
 * Public fields with no accessors; it is Serializable, so each WorkTypeProperties element must be
 * serializable too.
 */
package com.torlanex.workimpl.bean.publishrecruit;

import java.io.Serializable;
import java.util.List;

/** 完善招工属性（service/jobs/publish/property）的请求体 */
public class PublishProperty implements Serializable {
    public int pid;
    public List<WorkTypeProperties> work_type_properties;
}
