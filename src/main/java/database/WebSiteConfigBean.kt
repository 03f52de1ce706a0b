package database

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 网页安全配置
 */
class WebSiteConfigBean {

    /**
     * 网页安全配置表(由 SafetyConfigureDao 访问)
     */
    @Entity(tableName = "web_is_safety")
    class WebIsSafetyBean {
        @PrimaryKey(autoGenerate = true)
        var id: Int = 0
    }
}
