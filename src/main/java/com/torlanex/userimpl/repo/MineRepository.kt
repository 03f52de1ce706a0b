/*
 * Loads and caches the current user's profile and wraps the user-module endpoints used by the
 * personal-center screen. The profile comes from MApiOfUser.queryUserInfoExtra through
 * queryUserInfoExtraObservable, which can first emit the Gson JSON copy kept in DataStoreProxy and
 * then the server reply. updateLocalUserInfoCache fans each non-null server payload out to the
 * data bus, the local store, the compat service, UserManager and the ad cache. The two companion
 * keys name the store and entry that the read, write and clear paths share. The other methods
 * forward single requests or build local grid cells.
 */
package com.torlanex.userimpl.repo

import android.content.Context
import com.google.gson.Gson
import com.torlanex.userimpl.bean.ContactReasonDataBean
import com.torlanex.userimpl.bean.EconomicalPackagesBean
import com.torlanex.userimpl.bean.MineBlockFuncCellBean
import com.torlanex.userimpl.bean.SystemPopupStatusBean
import com.torlanex.userimpl.bean.UpdateUserInfoResultBean
import com.torlanex.userimpl.bean.UserWorkStatusBean
import com.torlanex.userimpl.bean.dto.BlockFuncGroupDto
import com.torlanex.userimpl.bean.dto.UserInfoExtraDto
import com.torlanex.userimpl.bean.vo.MineBlockFuncCellVo
import com.torlanex.userimpl.net.MApiOfUser
import com.jz.ad.AdConfigDataCache
import com.jz.basic.databus.JgjDataBus
import com.jz.basic.datastore.DataStoreProxy
import com.jz.basic.network.ApiManager
import com.jz.common.compat.service.IAppFuncCompatService
import com.jz.common.keel.model.dto.DynamicFuncGroupsOfMineDto
import com.jz.common.keel.net.ApiOfCommon
import com.jz.common.mamanger.UserManager
import com.jz.scaffold.keel.bean.RespRoot
import com.jz.scaffold.keel.service.ServiceHelper
import com.jz.userimpl.R
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Holds no state of its own; every method works on shared singletons, so separate instances behave
 * the same.
 */
class MineRepository {

    companion object {

        /**
         * This is passed together with KEY_USER_INFO_EXTRA on every read and write, and both must
         * match for a cached entry to be found.
         */
        const val STORE_USER_DATA = "store_user_data"


        /**
         * 用户信息缓存 key
         */
        const val KEY_USER_INFO_EXTRA = "key_user_info_extra"
    }

    fun queryDynamicFuncOfMine(): Observable<DynamicFuncGroupsOfMineDto> {
        return ApiManager.getAnnotationApiService(ApiOfCommon::class.java)
            .getDynamicFunc("userinfo", null)
            .map { it.data?.dynamicFunGroupOfMine }
    }

    /**
     * Returns null when nothing is cached or the stored JSON fails to parse, so a corrupt entry is
     * treated like an empty one.
     */
    fun queryUserInfoExtraFromLocalSync(): UserInfoExtraDto? {
        val json = DataStoreProxy.instance().getValue(KEY_USER_INFO_EXTRA, "", STORE_USER_DATA)
        return if (json.isNullOrEmpty()) {
            null
        } else {
            try {
                Gson().fromJson<UserInfoExtraDto>(json, UserInfoExtraDto::class.java)
            } catch (_: Exception) {
                null
            }
        }
    }

    /**
     * Blocks the calling thread until the first response arrives. Its only caller is the create
     * block in queryUserInfoExtraObservable, which runs on the subscriber's scheduler.
     */
    private fun queryUserInfoExtraFromRemoteSync(): RespRoot<UserInfoExtraDto> {
        return ApiManager.getAnnotationApiService(MApiOfUser::class.java).queryUserInfoExtra()
            .blockingFirst();
    }

    /**
     * This is the non-blocking form: it subscribes on the io scheduler and neither reads nor
     * writes the local cache.
     */
    fun queryUserInfoExtraFromRemote(): Observable<RespRoot<UserInfoExtraDto>> {
        return ApiManager.getAnnotationApiService(MApiOfUser::class.java).queryUserInfoExtra()
            .subscribeOn(Schedulers.io())
    }

    fun cacheUserInfoExtra(userInfoExtraDto: UserInfoExtraDto?) {
        // A null DTO is stored as an empty string, which the local read returns as null, so
        // clearCacheForUser clears the cache through this same method.
        val json = if (userInfoExtraDto == null) {
            null
        } else {
            Gson().toJson(userInfoExtraDto)
        } ?: ""
        DataStoreProxy.instance().putValue(KEY_USER_INFO_EXTRA, json, STORE_USER_DATA)
    }

    fun clearCacheForUser() {
        cacheUserInfoExtra(null)
    }

    /**
     * Runs the remote-only path on io and drops both the result and any error. The cache is
     * refreshed only as a side effect inside updateLocalUserInfoCache.
     */
    fun cacheUserInfoFromRemote() {
        Observable.fromCallable { queryUserInfoExtraObservable(false).blockingFirst() }
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    /**
     * With useCache true a subscriber may receive two items. For example, a cached profile plus a
     * successful fetch gives onNext(cached), onNext(server), onComplete, while an empty cache
     * gives only onNext(server).
     */
    fun queryUserInfoExtraObservable(useCache: Boolean): Observable<RespRoot<UserInfoExtraDto>> {
        return Observable.create { emitter ->
            try {
                if (useCache) {
                    // A failed cache read is swallowed so that the remote fetch still runs.
                    try {
                        queryUserInfoExtraFromLocalSync()?.let {
                            emitter.onNext(RespRoot.createSuccessResp(it))
                        }
                    } catch (_: Exception) {
                    }
                }

                try {
                    val serverRootDto = queryUserInfoExtraFromRemoteSync()
                    // The caches and side effects are updated before the server item is emitted,
                    // so a subscriber reacting to it already sees the fresh local copy.
                    serverRootDto.data?.let { updateLocalUserInfoCache(it) }
                    emitter.onNext(serverRootDto)
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            } finally {
                // This runs even after onError, but the emitter of Observable.create ignores a
                // second terminal event, so the subscriber sees only the error.
                emitter.onComplete()
            }
        }
    }

    private fun updateLocalUserInfoCache(data: UserInfoExtraDto) {
        data.userProfile?.let {
            JgjDataBus.instance().with("user_self_info_data").postData(it)
        }

        cacheUserInfoExtra(data)

        // This block is skipped when no IAppFuncCompatService provider is registered.
        ServiceHelper.getServiceProvider(IAppFuncCompatService::class.java)?.apply {
            // This passes false only when workStatusCode() returns -1; any other code passes true.
            cvPublished(data.workStatusCode() != -1)
            realNameAuth(data.verifiedInfo?.verified)
        }

        // A missing bean count is saved as 0.
        UserManager.saveUserBeans(data.beanCount ?: 0)

        // A 10-digit value is taken as seconds and scaled to milliseconds; for example, 1700000000
        // becomes 1700000000000, and a 13-digit value passes through unchanged.
        var createTime = data.createTime
        // 秒级时间戳转为毫秒
        if (createTime.toString().length == 10) {
            createTime *= 1000
        }
        // 保存用户注册时间
        AdConfigDataCache.putUserRegistrationDate(createTime)
    }

    /**
     * Emits an item only when data is non-null; a null-data reply completes with no item. The item
     * is a new RespRoot from createSuccessResp, not the server's own object. An exception from
     * blockingFirst reaches the subscriber as onError. No scheduler is set, so the blocking call
     * runs on the subscriber's thread.
     */
    fun queryBlockFunc(): Observable<RespRoot<BlockFuncGroupDto>> {
        return Observable.create { emitter ->
            val respRootDto = ApiManager.getAnnotationApiService(MApiOfUser::class.java)
                .queryMineBlockFunc()
                .blockingFirst()
            respRootDto.data?.let {
                emitter.onNext(RespRoot.createSuccessResp(it))
            }
            emitter.onComplete()
        }
    }


    /**
     * No subscribeOn is added here or in the next three wrappers, so the caller must choose the
     * thread.
     */
    fun setWorkerStatus(map:Map<String, Any>): Observable<RespRoot<Any>> {
        return ApiManager.getAnnotationApiService(MApiOfUser::class.java).setWorkerStatus(map)
    }


    fun getSystemPopupStatus(): Observable<RespRoot<SystemPopupStatusBean>> {
        // The windows query parameter is fixed to jumbo_package.
        return ApiManager.getAnnotationApiService(MApiOfUser::class.java).getSystemPopupStatus("jumbo_package")
    }

    fun getActivityEconomicalPackages(): Observable<RespRoot<EconomicalPackagesBean>> {
        return ApiManager.getAnnotationApiService(MApiOfUser::class.java).getActivityEconomicalPackages()
    }

    fun getActivityChatFreePackages(): Observable<RespRoot<EconomicalPackagesBean>> {
        return ApiManager.getAnnotationApiService(MApiOfUser::class.java).getActivityChatFreePackages()
    }

    fun updateUserInfo(map: Map<String, Any?>): Observable<RespRoot<UpdateUserInfoResultBean>> {
        return ApiManager.getAnnotationApiService(MApiOfUser::class.java).updateUserInfo(map).subscribeOn(Schedulers.io())
    }

    fun getUserTelContentReason(): Observable<RespRoot<List<ContactReasonDataBean>>> {
        // Sends the user role from UserManager.getUserRole(1) as reply_obj and subscribes on io.
        return ApiManager.getAnnotationApiService(MApiOfUser::class.java)
            .getUserTelContentReason(UserManager.getUserRole(1))
            .subscribeOn(Schedulers.io())
    }

    /**
     * 设置工作状态档位划分
     */
    fun getWorkStatusOptional(context: Context) = listOf(
        //档位0,  正在找工作
        UserWorkStatusBean("正在找工作", 0),
        //档位2，有活干，找下一份工作
        UserWorkStatusBean("有活干，找下一份工作", 2),
        //档位1， 暂不找工作
        UserWorkStatusBean("暂不找工作", 1)
    )

    /**
     * 添加设置入口
     */
    fun addSettingFuncCellVo(funcList: MutableList<MineBlockFuncCellVo?>) {
        // The locally built cells use negative ids: -3 here and -2 in getOtherBlockFunc.
        val setCell = MineBlockFuncCellBean(
            id = -3L,
            name = "设置",
            imageSrc1 = R.drawable.user_ic_setting,
            routerLink1 = createRouterLink("/my/set"),
            imageSrc2 = R.drawable.user_icon_set_right_top
        )
        // Inserts at the start of the last, possibly partial, group of four. For 10 cells, 10 / 4
        // * 4 = 8, so settings goes to index 8; for 8 cells it is appended at index 8.
        funcList.add(funcList.size / 4 * 4, setCell)
    }

    /**
     * This cell passes widthInGrid = 3, and its routerLink1 is a bare route rather than a link
     * built by createRouterLink.
     */
    fun getOtherBlockFunc(): List<MineBlockFuncCellVo> {
        return listOf(
            MineBlockFuncCellBean(
                id = -2L,
                name = "联系客服",
                imageSrc1 = R.drawable.user_ic_feedback,
                routerLink1 = "mine/contact/customer/service",
                widthInGrid = 3,
            ),
        )
    }

    private fun createWebLink(path: String) =
        "https://funcclick?open_type=web&open_path=/open/webview&url=$path"

    /**
     * Uses the same link shape as createWebLink but with open_type=native and the route as
     * open_path; addSettingFuncCellVo uses it for the settings cell.
     */
    private fun createRouterLink(router: String) =
        "https://funcclick?open_type=native&open_path=$router"

}
