/*
 * Declares the Room database holding the ai_message and music tables at schema version 1, with
 * both DAO implementations generated by Room.
 */
package app.cylatix.db

import androidx.room.Database
import androidx.room.RoomDatabase
import entity.MusicEntity

/** The app's Room database (MyApplication.database). */
@Database(entities = [AiMessageEntity::class, MusicEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun aiMessageDao(): AiMessageDao
    abstract fun musicDao(): MusicDao
}
