package database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 一级城市(省份)表
 */
@Entity(tableName = "city_level_1")
class CityLevel1Db {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
