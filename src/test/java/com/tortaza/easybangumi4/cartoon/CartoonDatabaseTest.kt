/*
 * Exercises the Room databases through their DAOs. The tag test uses an in-memory CartoonDatabase.
 * The migration test hand-builds a version 1 file and opens it with CartoonDatabase. The third
 * test fills the old AppDatabase and CacheDatabase with raw SQL and DAO calls and reads them back.
 */
package com.tortaza.easybangumi4.cartoon

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.test.core.app.ApplicationProvider
import com.tortaza.easybangumi4.cartoon.entity.CartoonInfo
import com.tortaza.easybangumi4.cartoon.old.entity.CartoonHistory
import com.tortaza.easybangumi4.cartoon.old.entity.CartoonInfoOld
import com.tortaza.easybangumi4.cartoon.old.entity.CartoonTagOld
import com.tortaza.easybangumi4.cartoon.old.repository.db.AppDatabase
import com.tortaza.easybangumi4.cartoon.old.repository.db.CacheDatabase
import com.tortaza.easybangumi4.cartoon.repository.db.CartoonDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartoonDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * In-memory databases are fresh for each call. Main-thread queries are allowed because
     * runBlocking runs the DAO calls on the test thread.
     */
    private fun <T : RoomDatabase> memory(klass: Class<T>) =
        Room.inMemoryDatabaseBuilder(context, klass).allowMainThreadQueries().build()

    @Test
    fun tagsKeepTheirOrder() = runBlocking {
        val db = memory(CartoonDatabase::class.java)
        val tags = db.cartoonTagDao()
        tags.insert(CartoonTagOld(label = "追番", order = 0))
        val first = tags.getAll().single()
        // One call both changes the existing row's order to 2 and inserts a new tag.
        tags.updateAll(listOf(first.copy(order = 2), CartoonTagOld(label = "完结", order = 1)))
        // Each label keeps the order value it was given: 2 and 1.
        assertEquals(listOf("追番" to 2, "完结" to 1), tags.flowAll().first().map { it.label to it.order })
        // findByLabel returns a list, and the single match keeps the first row's id.
        assertEquals(first.id, tags.findByLabel("追番")?.single()?.id)
        tags.clear()
        assertNull(tags.findById(first.id))
    }

    @Test
    fun versionOneFileMigratesAndKeepsItsRows() = runBlocking {
        // Placed where Room looks for a database named cartoon_v1.db.
        val file = context.getDatabasePath("cartoon_v1.db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { v1 ->
            v1.execSQL("CREATE TABLE `SearchHistory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `content` TEXT NOT NULL)")
            v1.execSQL("CREATE TABLE `CartoonInfo` (`id` TEXT NOT NULL, `source` TEXT NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `intro` TEXT NOT NULL, `isDetailed` INTEGER NOT NULL, `genre` TEXT NOT NULL, `description` TEXT NOT NULL, `updateStrategy` INTEGER NOT NULL, `isUpdate` INTEGER NOT NULL, `status` INTEGER NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `isShowLine` INTEGER NOT NULL, `sourceName` TEXT NOT NULL, `reversal` INTEGER NOT NULL, `sortByKey` TEXT NOT NULL, `isPlayLineLoad` INTEGER NOT NULL, `playLineString` TEXT NOT NULL, `tags` TEXT NOT NULL, `starTime` INTEGER NOT NULL, `upTime` INTEGER NOT NULL, `lastHistoryTime` INTEGER NOT NULL, `lastPlayLineEpisodeString` TEXT NOT NULL, `lastLineId` TEXT NOT NULL, `lastLinesIndex` INTEGER NOT NULL, `lastLineLabel` TEXT NOT NULL, `lastEpisodeId` TEXT NOT NULL, `lastEpisodeOrder` INTEGER NOT NULL, `lastEpisodeIndex` INTEGER NOT NULL, `lastEpisodeLabel` TEXT NOT NULL, `lastTotalTile` INTEGER NOT NULL, `lastProcessTime` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`id`, `source`, `url`))")
            v1.execSQL("CREATE TABLE `CartoonTag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT NOT NULL, `order` INTEGER NOT NULL)")
            // Room keeps its bookkeeping in this table. Together with user version 1, which is
            // lower than the version this database reports, it makes Room migrate the file instead
            // of creating a new one.
            v1.execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            v1.execSQL("INSERT INTO room_master_table VALUES (42, 'v1')")
            v1.execSQL("INSERT INTO SearchHistory (timestamp, content) VALUES (1, '海贼王')")
            // This row sets isDetailed to 1, starTime to 7 and createTime to 9. The read below
            // checks the first two.
            v1.execSQL("INSERT INTO CartoonInfo VALUES ('1','s','u','名','','',1,'','',0,0,0,0,0,'',0,'',0,'','',7,0,8,'','',0,'','',0,0,'',0,0,9)")
            v1.version = 1
        }
        val db = Room.databaseBuilder(context, CartoonDatabase::class.java, "cartoon_v1.db").build()
        // The first DAO call opens the file and runs the migration.
        val v1Rows = db.otherDao().getAllCartoonInfoV1()
        // isDetailed comes back as true from the stored 1, and starTime comes back as 7L.
        assertEquals(listOf(Triple("名", 7L, true)), v1Rows.map { Triple(it.name, it.starTime, it.isDetailed) })
        assertEquals(listOf("海贼王"), db.searchHistoryDao().flowAll().first().map { it.content })
        // Writing through the new entity after migration checks that the migrated table accepts
        // it.
        db.cartoonInfoDao().insert(CartoonInfo("1", "s", starTime = 7))
        assertEquals(1, db.cartoonInfoDao().flowAllStar().first().size)
        // After opening, the file carries version 2.
        assertEquals(2, db.openHelper.readableDatabase.version)
        db.close()
    }

    @Test
    fun oldDatabasesAnswerTheirDaos() = runBlocking {
        // Raw inserts fill every column in table order, so the values must follow each table's
        // column list.
        val app = memory(AppDatabase::class.java)
        app.openHelper.writableDatabase.run {
            execSQL("INSERT INTO CartoonStar VALUES ('1','s','u','星','','','','','',0,1,0,'',0,'','',1,0,'',1,0,0)")
            execSQL("INSERT INTO CartoonTag (label, `order`) VALUES ('追番', 1)")
            execSQL("INSERT INTO SearchHistory (timestamp, content) VALUES (1, '火影')")
        }
        assertEquals(listOf("星"), app.cartoonStarDao().getAll().map { it.title })
        assertEquals(listOf("追番"), app.cartoonTagDao().getAll().map { it.label })
        assertEquals(listOf("火影"), app.searchHistoryDao().getAll().map { it.content })
        val histories = app.cartoonHistoryDao()
        val h = CartoonHistory("1", "u", "s", "甲", "", "", "", 0, "", "", 0, 0, "", 0, 1)
        // A second modify with the same key replaces the row, so only the later episode title
        // remains.
        histories.modify(h)
        histories.modify(h.copy(lastEpisodeTitle = "第3集"))
        histories.modify(h.copy(id = "2", createTime = 2))
        // The row with createTime 2 is listed before the one with 1.
        assertEquals(listOf("2", "1"), histories.flowAllOrderByTime().first().map { it.id })
        assertEquals("第3集", histories.getFromCartoonSummary("1", "s", "u")?.lastEpisodeTitle)
        histories.delete(histories.getAll().filter { it.id == "2" })
        assertEquals(listOf("1"), histories.getAll().map { it.id })
        histories.clear()
        assertEquals(0, histories.getAll().size)

        val cache = memory(CacheDatabase::class.java).cartoonInfoDao()
        val old = CartoonInfoOld("1", "s", "u", "甲", "", "", "", "", "", 0, false, 0, "", 1, false, "", 0)
        // Every row passed in gets the given time, so both end up with lastUpdateTime 5.
        cache.modify(listOf(old, old.copy(id = "2", createTime = 2)), 5)
        assertEquals(listOf(5L, 5L), cache.getAll().map { it.lastUpdateTime })
        // Replaces the first list's rows with the second's, moving row 1 to source "t".
        cache.migration(listOf(old), listOf(old.copy(source = "t")))
        assertEquals(listOf("2"), cache.getAllBySource("s").map { it.id })
        // Row 1 is still present, now under source "t", and it comes last in the flow.
        assertEquals("1", cache.flowAll().first().last().id)
        // Removes row 2, leaving only row 1 under "t".
        cache.deleteByCartoonSummary("2", "s", "u")
        assertEquals(listOf("t"), cache.getAll().map { it.source })
    }
}
