/*
 * Declares the app's Room database of work types, company-exclusive data, site safety settings and
 * city data, and hands out a single lazily built instance. The first getInstance call builds the
 * database from the application's context and registers the 1→3 and 7→8 migrations. Any upgrade
 * path those migrations don't fully cover falls back to dropping and recreating all tables.
 * VERSION is the schema version Room compares with the installed file, and exportSchema enables
 * Room's schema export at build time.
 */
package database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torlanex.jlongg.main.application.UclientApplication
import com.torlanex.workimpl.database.dao.WorkTypeDao
import com.torlanex.workimpl.database.dao.WorkTypeV2Dao
import com.jz.common.city.db.CityDataDao
import com.jz.common.database.dao.SafetyConfigureDao

/**
 * Each entity class listed here becomes a table. Changing any of them needs a higher VERSION, plus
 * a registered migration if existing rows should survive.
 */
@Database(entities = [WorkType::class, CompanyExclusiveDb::class, WorkTypeOfCompanyExclusiveDb::class, WebSiteConfigBean.WebIsSafetyBean::class,WorkTypeV2Bean::class,
    CityLevel1Db::class, CityDataBasicDb::class], version = AppDatabase.VERSION, exportSchema = true)
abstract class AppDatabase : RoomDatabase() {

    abstract fun workTypeDao(): WorkTypeDao

    abstract fun workTypeV2Dao(): WorkTypeV2Dao

    abstract fun safetyConfigureDao(): SafetyConfigureDao

    abstract fun cityDataDao(): CityDataDao

    companion object {

        /**
         * Room compares this with the version stored on the device to choose migrations. For
         * example, a device at 7 runs MIGRATION_7_8 to reach 8.
         */
        const val VERSION = 8

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
         * instance.
         */
        private val instance: Lazy<AppDatabase> = lazy { createDatabase(UclientApplication.context) }

        private const val DATABASE_NAME = "jgj.db"

        fun getInstance(): AppDatabase {
            // The first call runs createDatabase on the calling thread. Room opens the file only
            // on first access.
            return instance.value
        }

        private fun createDatabase(context: Context): AppDatabase {
            // Room keeps data only when registered migrations form a full chain from the installed
            // version to VERSION. At 7 the chain 7→8 exists. At 1, the chain stops after 1→3, so
            // the database is rebuilt empty instead.
            return Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                .addMigrations(MIGRATION_1_3)
                .addMigrations(MIGRATION_7_8)
                    .build()
        }

        /**
         * Discards all work_type rows. The column list must match the WorkType entity, or Room's
         * post-migration schema check fails.
         */
        private val MIGRATION_1_3: Migration = object : Migration(1, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // 以下是表的迁移代码  先删除旧表，在新建表，旧数据不保留
                database.execSQL("DROP TABLE IF EXISTS `work_type`")
                database.execSQL("CREATE TABLE IF NOT EXISTS `work_type` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `class_id` INTEGER, `id` INTEGER, `pid` INTEGER, `ppid` INTEGER, `level` INTEGER, `name` TEXT, `pinin` TEXT, `sort` INTEGER, `tags` TEXT, `source` INTEGER, `deleted` INTEGER NOT NULL)")
            }
        }

        private val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // 以下是表的迁移代码 在工种表添加一个 exclusive 字段，并添加了一个企业专属数据库，添加了 work_type_of_company_exclusive 表
                database.execSQL("DROP TABLE IF EXISTS `work_type`")
                database.execSQL("CREATE TABLE IF NOT EXISTS `work_type` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT, `class_id` INTEGER, `id` INTEGER, `pid` INTEGER, `ppid` INTEGER, `level` INTEGER, `name` TEXT, `pinin` TEXT, `sort` INTEGER, `tags` TEXT, `exclusive` INTEGER, `source` INTEGER, `deleted` INTEGER NOT NULL)")
                database.execSQL("DROP TABLE IF EXISTS `company_exclusive`")
                database.execSQL("CREATE TABLE IF NOT EXISTS `company_exclusive` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `company_exclusive_id` INTEGER, `name` TEXT, `recruitment_image` TEXT, `resume_image` TEXT, `recruitment_filter` TEXT, `resume_filter` TEXT)")
                database.execSQL("DROP TABLE IF EXISTS `work_type_of_company_exclusive`")
                database.execSQL("CREATE TABLE IF NOT EXISTS `work_type_of_company_exclusive` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `work_type_id` INTEGER, `company_exclusive_primary_key` INTEGER, `poster_big` TEXT, `poster_small` TEXT)")
            }
        }


        private val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `city_data_basic` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `city_code` TEXT, `city_full_name` TEXT, `city_short_name` TEXT, `parent_code` TEXT, `city_pinyin` TEXT, `first_letter` TEXT, `hot_city` INTEGER)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_city_data_basic_city_code` ON `city_data_basic` (`city_code`)")
            }
        }

        /**
         * Touches only work_type_v2, so the other tables keep their rows. Its rows are dropped,
         * and the table is recreated with a non-null id as its primary key.
         */
        private val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE IF EXISTS `work_type_v2`")
                database.execSQL("CREATE TABLE IF NOT EXISTS `work_type_v2` (`id` INTEGER NOT NULL, `level` INTEGER, `pid` INTEGER, `sort` INTEGER, `name` TEXT, `pinyin` TEXT, `precinct_type` INTEGER, `link` INTEGER, `tags` TEXT, `filterable` INTEGER, `precinct_cate` TEXT, PRIMARY KEY(`id`))")
            }
        }
    }


}
