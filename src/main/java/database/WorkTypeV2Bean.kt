package database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torlanex.workimpl.bean.po.WorkTypeV2Po

/**
 * 招聘类目表 work_type_v2（见 AppDatabase MIGRATION_7_8）。tags 为 WorkTypeTagDto 列表的 JSON。
 */
@Entity(tableName = WorkTypeV2Po.TAB_NAME)
data class WorkTypeV2Bean(
    @PrimaryKey
    @ColumnInfo(name = WorkTypeV2Po.COLUMN_ID)
    var id: Long = 0,
    @ColumnInfo(name = WorkTypeV2Po.COLUMN_LEVEL)
    var level: Int? = null,
    @ColumnInfo(name = WorkTypeV2Po.COLUMN_PID)
    var pid: Long? = null,
    @ColumnInfo(name = WorkTypeV2Po.COLUMN_SORT)
    var sort: Int? = null,
    @ColumnInfo(name = WorkTypeV2Po.COLUMN_NAME)
    var name: String? = null,
    @ColumnInfo(name = WorkTypeV2Po.COLUMN_PINYIN)
    var pinyin: String? = null,
    @ColumnInfo(name = WorkTypeV2Po.COLUMN_PRECINCT_TYPE)
    var precinctType: Int? = null,
    @ColumnInfo(name = WorkTypeV2Po.COLUMN_LINK)
    var link: Long? = null,
    @ColumnInfo(name = WorkTypeV2Po.COLUMN_TAGS)
    var tags: String? = null,
    @ColumnInfo(name = WorkTypeV2Po.COLUMN_FILTERABLE)
    var filterable: Boolean? = null,
    @ColumnInfo(name = WorkTypeV2Po.COLUMN_PRECINCT_CATE)
    var precinctCate: String? = null,
)
