package database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 企业专属表 company_exclusive（见 AppDatabase MIGRATION_3_4）
 */
@Entity(tableName = "company_exclusive")
data class CompanyExclusiveDb(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "company_exclusive_id")
    var companyExclusiveId: Long? = null,
    @ColumnInfo(name = "name")
    var name: String? = null,
    @ColumnInfo(name = "recruitment_image")
    var recruitmentImage: String? = null,
    @ColumnInfo(name = "resume_image")
    var resumeImage: String? = null,
    @ColumnInfo(name = "recruitment_filter")
    var recruitmentFilter: String? = null,
    @ColumnInfo(name = "resume_filter")
    var resumeFilter: String? = null,
)
