package app.cylatix.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import entity.MusicEntity

/** The music table: a song added again replaces its row (a new id), so the id order is the order of adding. */
@Dao
interface MusicDao {
    /** The rows whose name holds [name], in the order of adding, from [offset]; a negative [limit] is none. */
    @Query("SELECT * FROM music WHERE name LIKE '%' || :name || '%' ORDER BY id LIMIT :limit OFFSET :offset")
    suspend fun load(name: String, offset: Int, limit: Int): List<MusicEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: MusicEntity): Long

    @Query("UPDATE music SET member = :member WHERE path = :path")
    suspend fun update(path: String, member: String)
}
