/*
 * Builds and opens the SQLite database behind CartoonDatabase through Room, and hands out its four
 * DAOs. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops, validates and opens
 * the four tables at schema version 2, and getAutoMigrations supplies the step up from version 1.
 * When the database opens, onOpen stores it and starts the InvalidationTracker built by
 * createInvalidationTracker, which watches the same four tables so DAO queries can learn about
 * writes. Each DAO is built on first request with this database and then reused, and
 * clearAllTables empties every table in one transaction.
 */
package com.tortaza.easybangumi4.cartoon.repository.db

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
import com.tortaza.easybangumi4.cartoon.repository.db.dao.CartoonInfoDao
import com.tortaza.easybangumi4.cartoon.repository.db.dao.CartoonInfoDao_Impl
import com.tortaza.easybangumi4.cartoon.repository.db.dao.CartoonTagDao
import com.tortaza.easybangumi4.cartoon.repository.db.dao.CartoonTagDao_Impl
import com.tortaza.easybangumi4.cartoon.repository.db.dao.OtherDao
import com.tortaza.easybangumi4.cartoon.repository.db.dao.OtherDao_Impl
import com.tortaza.easybangumi4.cartoon.repository.db.dao.SearchHistoryDao
import com.tortaza.easybangumi4.cartoon.repository.db.dao.SearchHistoryDao_Impl

/**
 * Concrete CartoonDatabase whose four table names appear in matching lists in clearAllTables,
 * createInvalidationTracker, createAllTables, dropAllTables and onValidateSchema, so adding or
 * renaming a table means editing each of those lists together.
 */
class CartoonDatabase_Impl : CartoonDatabase() {
  /**
   * Kotlin's lazy in its default synchronized mode builds the DAO once, on the first
   * cartoonInfoDao call, and returns that same instance afterwards; concurrent first calls still
   * get a single object. The same holds for the three DAO fields below.
   */
  private val _cartoonInfoDao: Lazy<CartoonInfoDao> = lazy {
    CartoonInfoDao_Impl(this)
  }

  private val _cartoonTagDao: Lazy<CartoonTagDao> = lazy {
    CartoonTagDao_Impl(this)
  }

  private val _searchHistoryDao: Lazy<SearchHistoryDao> = lazy {
    SearchHistoryDao_Impl(this)
  }

  private val _otherDao: Lazy<OtherDao> = lazy {
    OtherDao_Impl(this)
  }

  /**
   * Deletes every row from the four tables but keeps the tables themselves, so the schema and the
   * stored identity hash survive and the next open still validates.
   */
  override fun clearAllTables() {
    // Throws if called on the main thread, because the deletes plus the VACUUM below can block for
    // a long time on a large database.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      // The four DELETE statements share one transaction, so a failure part way rolls them all
      // back and no table is left half cleared.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `CartoonInfoV2`")
      _db.execSQL("DELETE FROM `SearchHistory`")
      _db.execSQL("DELETE FROM `CartoonInfo`")
      _db.execSQL("DELETE FROM `CartoonTag`")
      // Marking success before the finally block is what lets endTransaction commit; if any DELETE
      // throws, this line is skipped and endTransaction rolls back instead.
      super.setTransactionSuccessful()
    } finally {
      // Runs even when a DELETE failed, so the transaction is always closed before the cleanup
      // steps below.
      super.endTransaction()
      // A full write-ahead-log checkpoint copies the committed deletes into the main database
      // file, so the VACUUM that follows can actually shrink it. The cursor is closed at once
      // because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside an open transaction, which is the case when clearAllTables is
      // called from within an outer transaction; the rebuild is then skipped and the rows are
      // still gone.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * The tracker takes two maps; both are empty here because none of the four tables has an FTS
   * shadow table and the schema defines no views.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    // The names listed here are the only tables whose writes notify observers, so a new table has
    // to be added to this list for its queries to refresh.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "CartoonInfoV2", "SearchHistory", "CartoonInfo", "CartoonTag")
  }

  /**
   * Room calls this once while building the database; the returned helper opens the file lazily
   * and drives the delegate callbacks below.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 2 passed to the delegate is the schema version: a file at version 1 is upgraded through
    // the migrations Room collects, one with no stored version gets createAllTables, and the two
    // hash strings after the delegate are compared by RoomOpenHelper with the hash stored in
    // room_master_table.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(2) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // CartoonInfoV2 has 34 NOT NULL columns and a composite key on id and source, so the same
        // id may appear once per source; an insert that leaves any column null fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CartoonInfoV2` (`id` TEXT NOT NULL, `source` TEXT NOT NULL, `name` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `intro` TEXT NOT NULL, `url` TEXT NOT NULL, `isDetailed` INTEGER NOT NULL, `genre` TEXT NOT NULL, `description` TEXT NOT NULL, `updateStrategy` INTEGER NOT NULL, `isUpdate` INTEGER NOT NULL, `status` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `isShowLine` INTEGER NOT NULL, `sourceName` TEXT NOT NULL, `reversal` INTEGER NOT NULL, `sortByKey` TEXT NOT NULL, `isPlayLineLoad` INTEGER NOT NULL, `playLineString` TEXT NOT NULL, `tags` TEXT NOT NULL, `starTime` INTEGER NOT NULL, `upTime` INTEGER NOT NULL, `lastHistoryTime` INTEGER NOT NULL, `lastPlayLineEpisodeString` TEXT NOT NULL, `lastLineId` TEXT NOT NULL, `lastLinesIndex` INTEGER NOT NULL, `lastLineLabel` TEXT NOT NULL, `lastEpisodeId` TEXT NOT NULL, `lastEpisodeOrder` INTEGER NOT NULL, `lastEpisodeIndex` INTEGER NOT NULL, `lastEpisodeLabel` TEXT NOT NULL, `lastTotalTile` INTEGER NOT NULL, `lastProcessTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`, `source`))")
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before, so a deleted
        // history row's id is not reused.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `content` TEXT NOT NULL)")
        // Same 34 columns as CartoonInfoV2 in a different order, but url is a third key column
        // here, so one id and source pair can hold several rows that differ only by url.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CartoonInfo` (`id` TEXT NOT NULL, `source` TEXT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `intro` TEXT NOT NULL, `isDetailed` INTEGER NOT NULL, `genre` TEXT NOT NULL, `description` TEXT NOT NULL, `updateStrategy` INTEGER NOT NULL, `isUpdate` INTEGER NOT NULL, `status` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `isShowLine` INTEGER NOT NULL, `sourceName` TEXT NOT NULL, `reversal` INTEGER NOT NULL, `sortByKey` TEXT NOT NULL, `isPlayLineLoad` INTEGER NOT NULL, `playLineString` TEXT NOT NULL, `tags` TEXT NOT NULL, `starTime` INTEGER NOT NULL, `upTime` INTEGER NOT NULL, `lastHistoryTime` INTEGER NOT NULL, `lastPlayLineEpisodeString` TEXT NOT NULL, `lastLineId` TEXT NOT NULL, `lastLinesIndex` INTEGER NOT NULL, `lastLineLabel` TEXT NOT NULL, `lastEpisodeId` TEXT NOT NULL, `lastEpisodeOrder` INTEGER NOT NULL, `lastEpisodeIndex` INTEGER NOT NULL, `lastEpisodeLabel` TEXT NOT NULL, `lastTotalTile` INTEGER NOT NULL, `lastProcessTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`, `source`, `url`))")
        // The column name order is quoted with backticks because ORDER is an SQL keyword; any raw
        // query that reads it needs the same quoting.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CartoonTag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT NOT NULL, `order` INTEGER NOT NULL)")
        // Room keeps its identity hash in this table; the INSERT OR REPLACE below writes the hash
        // that RoomOpenHelper checks on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '471535ff614046a2245a291cf58f2708')")
      }

      // Used on a destructive migration: every table is dropped, and RoomOpenHelper then recreates
      // them through createAllTables, so all stored data is lost.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `CartoonInfoV2`")
        db.execSQL("DROP TABLE IF EXISTS `SearchHistory`")
        db.execSQL("DROP TABLE IF EXISTS `CartoonInfo`")
        db.execSQL("DROP TABLE IF EXISTS `CartoonTag`")
        // mCallbacks is null when no RoomDatabase.Callback was registered on the builder, hence
        // the null check before notifying; the same pattern repeats in onCreate and onOpen.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Called only when the database file is created for the first time, after createAllTables
      // has run, so callbacks can seed rows into the empty tables.
      override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Runs on every open, after any create or migrate step has finished.
      override fun onOpen(db: SupportSQLiteDatabase) {
        // Stores the open connection first, so that calls made from the callbacks below already
        // see an open database.
        mDatabase = db
        // Starts the invalidation tracker on this connection before user callbacks run, so writes
        // they make are already reported to observers.
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before the migration steps and removes any FTS sync triggers that Room keeps, so the
      // migration works on plain tables.
      override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Compares the expected shape of each table with what the file holds and returns a failed
      // result at the first mismatch, so a later broken table goes unreported until the earlier
      // one matches. It runs after a migration, so a migration that leaves a column or key out is
      // caught here.
      override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // 34 is the number of columns put into the map below, used as the initial capacity.
        val _columnsCartoonInfoV2: MutableMap<String, TableInfo.Column> = HashMap(34)
        // The arguments are column name, declared type, NOT NULL, position in the primary key (0
        // when the column is not part of the key) and default value. Here id is key column 1 and
        // source key column 2, matching PRIMARY KEY(id, source).
        _columnsCartoonInfoV2.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("source", TableInfo.Column("source", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("intro", TableInfo.Column("intro", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("isDetailed", TableInfo.Column("isDetailed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("genre", TableInfo.Column("genre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("updateStrategy", TableInfo.Column("updateStrategy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("isUpdate", TableInfo.Column("isUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("lastUpdateTime", TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("isShowLine", TableInfo.Column("isShowLine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("sourceName", TableInfo.Column("sourceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("reversal", TableInfo.Column("reversal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("sortByKey", TableInfo.Column("sortByKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("isPlayLineLoad", TableInfo.Column("isPlayLineLoad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("playLineString", TableInfo.Column("playLineString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("starTime", TableInfo.Column("starTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("upTime", TableInfo.Column("upTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("lastHistoryTime", TableInfo.Column("lastHistoryTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("lastPlayLineEpisodeString", TableInfo.Column("lastPlayLineEpisodeString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("lastLineId", TableInfo.Column("lastLineId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("lastLinesIndex", TableInfo.Column("lastLinesIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("lastLineLabel", TableInfo.Column("lastLineLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("lastEpisodeId", TableInfo.Column("lastEpisodeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("lastEpisodeOrder", TableInfo.Column("lastEpisodeOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("lastEpisodeIndex", TableInfo.Column("lastEpisodeIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("lastEpisodeLabel", TableInfo.Column("lastEpisodeLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("lastTotalTile", TableInfo.Column("lastTotalTile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("lastProcessTime", TableInfo.Column("lastProcessTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfoV2.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys and no indices are expected, so an index added to the file by hand would
        // also make validation fail.
        val _foreignKeysCartoonInfoV2: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCartoonInfoV2: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoCartoonInfoV2: TableInfo = TableInfo("CartoonInfoV2", _columnsCartoonInfoV2, _foreignKeysCartoonInfoV2, _indicesCartoonInfoV2)
        // Reads the live column, foreign key and index details of the table from the opened file
        // and compares them as a whole with the expected TableInfo.
        val _existingCartoonInfoV2: TableInfo = TableInfo.read(db, "CartoonInfoV2")
        if (!_infoCartoonInfoV2.equals(_existingCartoonInfoV2)) {
          // The message names the table and the entity class, then prints the expected and found
          // descriptions, so the column that differs can be spotted by comparing the two.
          return RoomOpenHelper.ValidationResult(false, ("CartoonInfoV2(com.tortaza.easybangumi4.cartoon.entity.CartoonInfo).\n"
                  + " Expected:\n" + _infoCartoonInfoV2 + "\n"
                  + " Found:\n" + _existingCartoonInfoV2))
        }
        val _columnsSearchHistory: MutableMap<String, TableInfo.Column> = HashMap(3)
        _columnsSearchHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchHistory: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesSearchHistory: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoSearchHistory: TableInfo = TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
        val _existingSearchHistory: TableInfo = TableInfo.read(db, "SearchHistory")
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return RoomOpenHelper.ValidationResult(false, ("SearchHistory(com.tortaza.easybangumi4.cartoon.entity.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory))
        }
        val _columnsCartoonInfo: MutableMap<String, TableInfo.Column> = HashMap(34)
        _columnsCartoonInfo.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("source", TableInfo.Column("source", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        // url has key position 3 here and 0 in CartoonInfoV2, so a file whose CartoonInfo key
        // covers only id and source fails this check although the column list matches.
        _columnsCartoonInfo.put("url", TableInfo.Column("url", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("intro", TableInfo.Column("intro", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("isDetailed", TableInfo.Column("isDetailed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("genre", TableInfo.Column("genre", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("updateStrategy", TableInfo.Column("updateStrategy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("isUpdate", TableInfo.Column("isUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastUpdateTime", TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("isShowLine", TableInfo.Column("isShowLine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("sourceName", TableInfo.Column("sourceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("reversal", TableInfo.Column("reversal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("sortByKey", TableInfo.Column("sortByKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("isPlayLineLoad", TableInfo.Column("isPlayLineLoad", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("playLineString", TableInfo.Column("playLineString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("starTime", TableInfo.Column("starTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("upTime", TableInfo.Column("upTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastHistoryTime", TableInfo.Column("lastHistoryTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastPlayLineEpisodeString", TableInfo.Column("lastPlayLineEpisodeString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastLineId", TableInfo.Column("lastLineId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastLinesIndex", TableInfo.Column("lastLinesIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastLineLabel", TableInfo.Column("lastLineLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastEpisodeId", TableInfo.Column("lastEpisodeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastEpisodeOrder", TableInfo.Column("lastEpisodeOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastEpisodeIndex", TableInfo.Column("lastEpisodeIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastEpisodeLabel", TableInfo.Column("lastEpisodeLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastTotalTile", TableInfo.Column("lastTotalTile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("lastProcessTime", TableInfo.Column("lastProcessTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonInfo.put("createTime", TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCartoonInfo: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCartoonInfo: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoCartoonInfo: TableInfo = TableInfo("CartoonInfo", _columnsCartoonInfo, _foreignKeysCartoonInfo, _indicesCartoonInfo)
        val _existingCartoonInfo: TableInfo = TableInfo.read(db, "CartoonInfo")
        // Any difference here, even only in key order, fails the whole open even though the entity
        // it names is a separate class from CartoonInfoV2.
        if (!_infoCartoonInfo.equals(_existingCartoonInfo)) {
          return RoomOpenHelper.ValidationResult(false, ("CartoonInfo(com.tortaza.easybangumi4.cartoon.old.entity.CartoonInfoV1).\n"
                  + " Expected:\n" + _infoCartoonInfo + "\n"
                  + " Found:\n" + _existingCartoonInfo))
        }
        val _columnsCartoonTag: MutableMap<String, TableInfo.Column> = HashMap(3)
        // An id at key position 1 with type INTEGER makes this column the rowid alias, which is
        // what lets AUTOINCREMENT in createAllTables work.
        _columnsCartoonTag.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonTag.put("label", TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCartoonTag.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCartoonTag: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesCartoonTag: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoCartoonTag: TableInfo = TableInfo("CartoonTag", _columnsCartoonTag, _foreignKeysCartoonTag, _indicesCartoonTag)
        val _existingCartoonTag: TableInfo = TableInfo.read(db, "CartoonTag")
        if (!_infoCartoonTag.equals(_existingCartoonTag)) {
          return RoomOpenHelper.ValidationResult(false, ("CartoonTag(com.tortaza.easybangumi4.cartoon.old.entity.CartoonTagOld).\n"
                  + " Expected:\n" + _infoCartoonTag + "\n"
                  + " Found:\n" + _existingCartoonTag))
        }
        // Reached only when all four tables match, which lets the open go on to onOpen.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "471535ff614046a2245a291cf58f2708", "d2cedc802c8401f767b568e3549e292c")
    // The helper is configured with the database name from the Room configuration and the callback
    // built above; the factory in that configuration decides which SQLite implementation backs it.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Returns the single automatic migration from version 1 to 2. The spec map is not used, because
   * this migration needs no spec.
   */
  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    _autoMigrations.add(CartoonDatabase_AutoMigration_1_2_Impl())
    return _autoMigrations
  }

  /**
   * Empty because no automatic migration here asks for an AutoMigrationSpec; a spec class added
   * later has to be listed here or Room cannot supply it.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _specsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _specsSet
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, so Room can check
   * at build time that every required converter was registered on the builder.
   */
  override fun getRequiredTypeConverters(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: MutableMap<Class<out Any>, List<Class<out Any>>> = HashMap()
    _typeConvertersMap.put(CartoonInfoDao::class.java, CartoonInfoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CartoonTagDao::class.java, CartoonTagDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchHistoryDao::class.java, SearchHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OtherDao::class.java, OtherDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Each of the four accessors returns the lazily built instance, so repeated calls share one DAO
   * bound to this database.
   */
  override fun cartoonInfoDao(): CartoonInfoDao = _cartoonInfoDao.value

  override fun cartoonTagDao(): CartoonTagDao = _cartoonTagDao.value

  override fun searchHistoryDao(): SearchHistoryDao = _searchHistoryDao.value

  override fun otherDao(): OtherDao = _otherDao.value
}
