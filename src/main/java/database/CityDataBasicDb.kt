package database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 城市基础数据表 city_data_basic（见 AppDatabase MIGRATION_6_7）
 */
@Entity(tableName = "city_data_basic", indices = [Index(value = ["city_code"])])
data class CityDataBasicDb(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "city_code")
    var cityCode: String? = null,
    @ColumnInfo(name = "city_full_name")
    var cityFullName: String? = null,
    @ColumnInfo(name = "city_short_name")
    var cityShortName: String? = null,
    @ColumnInfo(name = "parent_code")
    var parentCode: String? = null,
    @ColumnInfo(name = "city_pinyin")
    var cityPinyin: String? = null,
    @ColumnInfo(name = "first_letter")
    var firstLetter: String? = null,
    @ColumnInfo(name = "hot_city")
    var hotCity: Int? = null,
)
