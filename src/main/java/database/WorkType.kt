package database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 旧版工种表 work_type（见 AppDatabase MIGRATION_3_4）
 */
@Entity(tableName = "work_type")
data class WorkType(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    var uid: Long? = null,
    @ColumnInfo(name = "class_id")
    var classId: Long? = null,
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "pid")
    var pid: Long? = null,
    @ColumnInfo(name = "ppid")
    var ppid: Long? = null,
    @ColumnInfo(name = "level")
    var level: Int? = null,
    @ColumnInfo(name = "name")
    var name: String? = null,
    @ColumnInfo(name = "pinin")
    var pinin: String? = null,
    @ColumnInfo(name = "sort")
    var sort: Int? = null,
    @ColumnInfo(name = "tags")
    var tags: String? = null,
    @ColumnInfo(name = "exclusive")
    var exclusive: Int? = null,
    @ColumnInfo(name = "source")
    var source: Int? = null,
    @ColumnInfo(name = "deleted")
    var deleted: Int = 0,
)
