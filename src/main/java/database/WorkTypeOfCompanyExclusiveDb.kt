package database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 企业专属下的工种表 work_type_of_company_exclusive（见 AppDatabase MIGRATION_3_4）
 */
@Entity(tableName = "work_type_of_company_exclusive")
data class WorkTypeOfCompanyExclusiveDb(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "work_type_id")
    var workTypeId: Long? = null,
    @ColumnInfo(name = "company_exclusive_primary_key")
    var companyExclusivePrimaryKey: Long? = null,
    @ColumnInfo(name = "poster_big")
    var posterBig: String? = null,
    @ColumnInfo(name = "poster_small")
    var posterSmall: String? = null,
)
