/*
 * Implements the abstract AppDatabase on Room for four tables: CartoonStar, CartoonHistory,
 * SearchHistory and CartoonTag. Room calls createOpenHelper while it sets up the database. The
 * RoomOpenHelper built there then calls the delegate: createAllTables for a fresh file,
 * onValidateSchema to check the tables on disk, and onOpen to keep the connection and start change
 * tracking. Those delegate methods, plus createInvalidationTracker and clearAllTables, each list
 * the same four tables by name, so adding or renaming a table means editing every one of them. The
 * DAO implementations all receive this same instance and are created only when first requested.
 */
package com.tortaza.easybangumi4.cartoon.old.repository.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.tortaza.easybangumi4.cartoon.old.repository.db.dao.CartoonHistoryDao
import com.tortaza.easybangumi4.cartoon.old.repository.db.dao.CartoonHistoryDao_Impl
import com.tortaza.easybangumi4.cartoon.old.repository.db.dao.CartoonStarDao
import com.tortaza.easybangumi4.cartoon.old.repository.db.dao.CartoonStarDao_Impl
import com.tortaza.easybangumi4.cartoon.old.repository.db.dao.CartoonTagDao
import com.tortaza.easybangumi4.cartoon.old.repository.db.dao.CartoonTagDao_Impl
import com.tortaza.easybangumi4.cartoon.old.repository.db.dao.SearchHistoryDao
import com.tortaza.easybangumi4.cartoon.old.repository.db.dao.SearchHistoryDao_Impl

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * UNCHECKED_CAST and DEPRECATION warnings are silenced for the whole class, including the
 * deprecated mCallbacks and mDatabase fields used by the delegate.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class AppDatabase_Impl() : AppDatabase() {
    /**
     * Each DAO sits behind Kotlin's default synchronized lazy, so it is built at most once, even
     * when several threads ask for it at the same moment. Every DAO is handed this database as its
     * owner.
     */
    private val _searchHistoryDao: Lazy<SearchHistoryDao> = lazy {
        SearchHistoryDao_Impl(this)
    }

    private val _cartoonStarDao: Lazy<CartoonStarDao> = lazy {
        CartoonStarDao_Impl(this)
    }

    private val _cartoonHistoryDao: Lazy<CartoonHistoryDao> = lazy {
        CartoonHistoryDao_Impl(this)
    }

    private val _cartoonTagDao: Lazy<CartoonTagDao> = lazy {
        CartoonTagDao_Impl(this)
    }

    /**
     * Room calls this once while initialising and keeps the returned helper as openHelper. Nothing
     * touches the file here; tables are created or checked only when a connection is first opened.
     */
    protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The delegate carries schema version 9. The two strings passed after it are the identity
        // hash and the legacy hash that RoomOpenHelper compares with the value stored in
        // room_master_table. If the stored value differs and no migration path applies, the open
        // fails.
        val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
                RoomOpenHelper.Delegate(9) {
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                // The key is composite, so a star is unique per (id, source, url). The same id
                // from two sources is stored as two rows. The key order here must match the
                // primary-key positions 1, 2 and 3 checked in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CartoonStar` (`id` TEXT NOT NULL, `source` TEXT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `genre` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `intro` TEXT NOT NULL, `sourceName` TEXT NOT NULL, `description` TEXT NOT NULL, `updateStrategy` INTEGER NOT NULL, `isUpdate` INTEGER NOT NULL, `status` INTEGER NOT NULL, `watchProcess` TEXT NOT NULL, `reversal` INTEGER NOT NULL, `sortByKey` TEXT NOT NULL, `tags` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `upTime` INTEGER NOT NULL, `playLineString` TEXT NOT NULL, `isInitializer` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `lastWatchTime` INTEGER NOT NULL, PRIMARY KEY(`id`, `source`, `url`))")
                // The columns are declared url before source, but the key lists id, source, url.
                // Validation therefore expects source at key position 2 and url at position 3, not
                // their column order.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CartoonHistory` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `source` TEXT NOT NULL, `name` TEXT NOT NULL, `cover` TEXT NOT NULL, `intro` TEXT NOT NULL, `lastLineId` TEXT NOT NULL, `lastLinesIndex` INTEGER NOT NULL, `lastLineTitle` TEXT NOT NULL, `lastEpisodeId` TEXT NOT NULL, `lastEpisodeOrder` INTEGER NOT NULL, `lastEpisodeIndex` INTEGER NOT NULL, `lastEpisodeTitle` TEXT NOT NULL, `lastProcessTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`, `source`, `url`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `content` TEXT NOT NULL)")
                // The column order is backquoted because ORDER is an SQL keyword; any hand-written
                // query on this table needs the same quoting.
                db.execSQL("CREATE TABLE IF NOT EXISTS `CartoonTag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT NOT NULL, `order` INTEGER NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The hash written here must be the same string given to RoomOpenHelper below. If
                // the two differ, every later open of the database is rejected as a schema
                // mismatch.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '65ab8524a6eaff3cf01f03fbe4dc92d1')")
            }

            // Runs when a version change is handled by dropping and recreating the tables.
            // Callbacks are told about the destructive migration only after all four tables are
            // gone.
            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `CartoonStar`")
                db.execSQL("DROP TABLE IF EXISTS `CartoonHistory`")
                db.execSQL("DROP TABLE IF EXISTS `SearchHistory`")
                db.execSQL("DROP TABLE IF EXISTS `CartoonTag`")
                // mCallbacks is null when the builder registered no callbacks, so every loop in
                // the delegate guards against null first.
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onDestructiveMigration(db)
                    }
                }
            }

            // Runs after createAllTables for a brand-new file. It only forwards the event, so
            // seeding data belongs in a registered callback's onCreate.
            public override fun onCreate(db: SupportSQLiteDatabase) {
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onCreate(db)
                    }
                }
            }

            // mDatabase is set before the tracker starts, so tracking and later DAO calls use this
            // connection. The user callbacks run last, when the database is already fully usable.
            public override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
                val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                if (_callbacks != null) {
                    for (_callback: RoomDatabase.Callback in _callbacks) {
                        _callback.onOpen(db)
                    }
                }
            }

            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                // Room's FTS sync triggers are removed before any migration runs, so a migration
                // does not fire them while it rewrites tables.
                dropFtsSyncTriggers(db)
            }

            // No work is done after a migration; validation runs separately through
            // onValidateSchema.
            public override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Checks each table in turn and stops at the first mismatch. The failure text shows
            // the expected and found schemas, which is the fastest way to see which column
            // drifted.
            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // The capacity of 22 equals the column count. Each Column takes its name, its SQL
                // type, not-null, its primary-key position (0 means not part of the key), a
                // default value (null here) and a created-from marker.
                val _columnsCartoonStar: HashMap<String, TableInfo.Column> = HashMap(22)
                _columnsCartoonStar.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("source", TableInfo.Column("source", "TEXT", true, 2, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("url", TableInfo.Column("url", "TEXT", true, 3, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("title", TableInfo.Column("title", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("genre", TableInfo.Column("genre", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("intro", TableInfo.Column("intro", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("sourceName", TableInfo.Column("sourceName", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("description", TableInfo.Column("description", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("updateStrategy", TableInfo.Column("updateStrategy",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("isUpdate", TableInfo.Column("isUpdate", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("status", TableInfo.Column("status", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("watchProcess", TableInfo.Column("watchProcess", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("reversal", TableInfo.Column("reversal", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("sortByKey", TableInfo.Column("sortByKey", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("createTime", TableInfo.Column("createTime", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("upTime", TableInfo.Column("upTime", "INTEGER", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("playLineString", TableInfo.Column("playLineString", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("isInitializer", TableInfo.Column("isInitializer", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("lastUpdateTime", TableInfo.Column("lastUpdateTime",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonStar.put("lastWatchTime", TableInfo.Column("lastWatchTime", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Empty sets mean this table is expected to have no foreign keys and no indices.
                val _foreignKeysCartoonStar: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesCartoonStar: HashSet<TableInfo.Index> = HashSet(0)
                val _infoCartoonStar: TableInfo = TableInfo("CartoonStar", _columnsCartoonStar,
                        _foreignKeysCartoonStar, _indicesCartoonStar)
                // Reads the table's live schema from the open database, and the two TableInfo
                // values are compared with equals. A type or not-null mismatch on any one column
                // is enough to fail.
                val _existingCartoonStar: TableInfo = TableInfo.read(db, "CartoonStar")
                if (!_infoCartoonStar.equals(_existingCartoonStar)) {
                    // The message names the entity class that maps to this table, which is the
                    // class to compare against when the check fails.
                    return RoomOpenHelper.ValidationResult(false,
                        "CartoonStar(com.tortaza.easybangumi4.cartoon.old.entity.CartoonStar).\n Expected:\n" +
                        "${_infoCartoonStar}\n Found:\n${_existingCartoonStar}")
                }
                // Fifteen entries, one for each column in the CartoonHistory CREATE statement.
                val _columnsCartoonHistory: HashMap<String, TableInfo.Column> = HashMap(15)
                _columnsCartoonHistory.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                // url takes key position 3 and source position 2, matching PRIMARY KEY(id, source,
                // url) and not the column order.
                _columnsCartoonHistory.put("url", TableInfo.Column("url", "TEXT", true, 3, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonHistory.put("source", TableInfo.Column("source", "TEXT", true, 2,
                        null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonHistory.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonHistory.put("cover", TableInfo.Column("cover", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonHistory.put("intro", TableInfo.Column("intro", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonHistory.put("lastLineId", TableInfo.Column("lastLineId", "TEXT", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonHistory.put("lastLinesIndex", TableInfo.Column("lastLinesIndex",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonHistory.put("lastLineTitle", TableInfo.Column("lastLineTitle", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonHistory.put("lastEpisodeId", TableInfo.Column("lastEpisodeId", "TEXT",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonHistory.put("lastEpisodeOrder", TableInfo.Column("lastEpisodeOrder",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonHistory.put("lastEpisodeIndex", TableInfo.Column("lastEpisodeIndex",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonHistory.put("lastEpisodeTitle", TableInfo.Column("lastEpisodeTitle",
                        "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonHistory.put("lastProcessTime", TableInfo.Column("lastProcessTime",
                        "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonHistory.put("createTime", TableInfo.Column("createTime", "INTEGER",
                        true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCartoonHistory: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesCartoonHistory: HashSet<TableInfo.Index> = HashSet(0)
                val _infoCartoonHistory: TableInfo = TableInfo("CartoonHistory", _columnsCartoonHistory,
                        _foreignKeysCartoonHistory, _indicesCartoonHistory)
                val _existingCartoonHistory: TableInfo = TableInfo.read(db, "CartoonHistory")
                if (!_infoCartoonHistory.equals(_existingCartoonHistory)) {
                    return RoomOpenHelper.ValidationResult(false,
                        "CartoonHistory(com.tortaza.easybangumi4.cartoon.old.entity.CartoonHistory).\n Expected:\n" +
                        "${_infoCartoonHistory}\n Found:\n${_existingCartoonHistory}")
                }
                // SearchHistory has three columns. id is key position 1, which matches the
                // single-column autoincrement key.
                val _columnsSearchHistory: HashMap<String, TableInfo.Column> = HashMap(3)
                _columnsSearchHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsSearchHistory.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true,
                        0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsSearchHistory.put("content", TableInfo.Column("content", "TEXT", true, 0,
                        null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysSearchHistory: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesSearchHistory: HashSet<TableInfo.Index> = HashSet(0)
                val _infoSearchHistory: TableInfo = TableInfo("SearchHistory", _columnsSearchHistory,
                        _foreignKeysSearchHistory, _indicesSearchHistory)
                val _existingSearchHistory: TableInfo = TableInfo.read(db, "SearchHistory")
                if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                    // The message links this table to the entity class SearchHistoryOld, so the
                    // table name and the class name differ.
                    return RoomOpenHelper.ValidationResult(false,
                        "SearchHistory(com.tortaza.easybangumi4.cartoon.old.entity.SearchHistoryOld).\n Expected:\n" +
                        "${_infoSearchHistory}\n Found:\n${_existingSearchHistory}")
                }
                // CartoonTag has three columns, including the keyword-named order column.
                val _columnsCartoonTag: HashMap<String, TableInfo.Column> = HashMap(3)
                _columnsCartoonTag.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonTag.put("label", TableInfo.Column("label", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                _columnsCartoonTag.put("order", TableInfo.Column("order", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysCartoonTag: HashSet<TableInfo.ForeignKey> = HashSet(0)
                val _indicesCartoonTag: HashSet<TableInfo.Index> = HashSet(0)
                val _infoCartoonTag: TableInfo = TableInfo("CartoonTag", _columnsCartoonTag,
                        _foreignKeysCartoonTag, _indicesCartoonTag)
                val _existingCartoonTag: TableInfo = TableInfo.read(db, "CartoonTag")
                if (!_infoCartoonTag.equals(_existingCartoonTag)) {
                    // As with SearchHistory, this table is linked to an entity class with a
                    // different name, CartoonTagOld.
                    return RoomOpenHelper.ValidationResult(false,
                        "CartoonTag(com.tortaza.easybangumi4.cartoon.old.entity.CartoonTagOld).\n Expected:\n" +
                        "${_infoCartoonTag}\n Found:\n${_existingCartoonTag}")
                }
                // Success is returned only after all four tables have matched.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "65ab8524a6eaff3cf01f03fbe4dc92d1", "a70666392de53221a9f31ec56dad6420")
        // The file name comes from the Room configuration, and the RoomOpenHelper callback is
        // attached so that the create, migrate, validate and open hooks above are run.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        // The helper is built by the factory chosen in the configuration, so whatever SQLite
        // implementation the builder picked is used here.
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * Writes to the four named tables notify observers that watch them. The shadow-table and view
     * maps are empty, so only these base tables are tracked.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "CartoonStar",
                "CartoonHistory", "SearchHistory", "CartoonTag")
    }

    /**
     * Deletes every row but keeps the tables. assertNotMainThread throws if this is called on the
     * main thread.
     */
    public override fun clearAllTables() {
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = openHelper.writableDatabase
        try {
            // The DELETEs run inside one transaction, so a failure part-way through rolls back all
            // four tables and leaves none half-cleared.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `CartoonStar`")
            _db.execSQL("DELETE FROM `CartoonHistory`")
            _db.execSQL("DELETE FROM `SearchHistory`")
            _db.execSQL("DELETE FROM `CartoonTag`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction. When the caller holds an outer
            // transaction the rows are still deleted, but the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Maps each DAO interface to the type converters its implementation needs, so Room can check
     * that the builder supplied them. A DAO that needs none contributes an empty list.
     */
    protected override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
        val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap()
        _typeConvertersMap.put(SearchHistoryDao::class.java,
                SearchHistoryDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CartoonStarDao::class.java, CartoonStarDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CartoonHistoryDao::class.java,
                CartoonHistoryDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CartoonTagDao::class.java, CartoonTagDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are declared, so the set is always empty.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
        return _autoMigrationSpecsSet
    }

    /**
     * No auto-migrations are declared. Upgrading from an older version therefore relies on
     * migrations added through the builder, or on a destructive drop via dropAllTables.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = ArrayList()
        return _autoMigrations
    }

    /**
     * Each accessor returns the single lazy instance, so repeated calls share one DAO object.
     */
    public override fun searchHistoryDao(): SearchHistoryDao = _searchHistoryDao.value

    public override fun cartoonStarDao(): CartoonStarDao = _cartoonStarDao.value

    public override fun cartoonHistoryDao(): CartoonHistoryDao = _cartoonHistoryDao.value

    public override fun cartoonTagDao(): CartoonTagDao = _cartoonTagDao.value
}
