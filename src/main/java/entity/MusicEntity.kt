package entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A device song in the music table (one row per file path); [member] is [MY] while it is in my play list, else "". */
@Entity(tableName = "music", indices = [Index("path", unique = true)])
class MusicEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val path: String,
    val name: String,
    val duration: String,
    val member: String,
) {
    companion object {
        const val MY = "my"
    }
}
