/*
 * Registers five provider routes in the "workservice" group, each bound to a service class with no
 * parameter types and priority -1. Callers look them up by the mixed-case keys, while every
 * RouteMeta stores the fully lower-cased path and group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import serviceimpl.FindWorkerService;
import serviceimpl.PublishFindWorkResultService;
import serviceimpl.WorkHotSearchKeyService;
import serviceimpl.WorkTypeDialogService;
import serviceimpl.WorkerFilterDataService;

public class ARouter$$Group$$workService implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/workService/findWorker", RouteMeta.build(RouteType.PROVIDER, FindWorkerService.class, "/workservice/findworker", "workservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/workService/publishFindWorkResult", RouteMeta.build(RouteType.PROVIDER, PublishFindWorkResultService.class, "/workservice/publishfindworkresult", "workservice", null, -1, Integer.MIN_VALUE));
    // The key says "workFilterData" but the class is WorkerFilterDataService; lookup depends only
    // on the key, so changing the key here breaks any caller that requests
    // "/workService/workFilterData".
    atlas.put("/workService/workFilterData", RouteMeta.build(RouteType.PROVIDER, WorkerFilterDataService.class, "/workservice/workfilterdata", "workservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/workService/workHotSearchKey", RouteMeta.build(RouteType.PROVIDER, WorkHotSearchKeyService.class, "/workservice/workhotsearchkey", "workservice", null, -1, Integer.MIN_VALUE));
    atlas.put("/workService/workTypeDialog", RouteMeta.build(RouteType.PROVIDER, WorkTypeDialogService.class, "/workservice/worktypedialog", "workservice", null, -1, Integer.MIN_VALUE));
  }
}
