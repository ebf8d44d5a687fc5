/*
 * Wraps the music DAO of the app database for paged loads by name, inserts and path-keyed updates.
 * Callers reach it through one shared instance that is created on first access.
 */
package app.cylatix.syveza.chatroom.repository

import app.cylatix.db.AppDatabase
import com.syveza.app.mvp.application.MyApplication
import entity.MusicEntity

class ChatroomMusicRepository {
    /**
     * Resolved on first use, so the application object must already hold its database before any
     * DAO call.
     */
    private val db: AppDatabase by lazy { MyApplication.getInstance().database }
    suspend fun loadEntities(musicName: String, offset: Int, limit: Int): List<MusicEntity> {
        return getDatabase().musicDao().load(musicName, offset, limit)
    }

    suspend fun insertEntity(entity: MusicEntity): Long {
        return getDatabase().musicDao().insert(entity)
    }

    suspend fun updateMember(path: String, member: String) {
        getDatabase().musicDao().update(path, member)
    }

    fun getDatabase(): AppDatabase {
        return db
    }

    companion object{
        private var repository: ChatroomMusicRepository? = null

        val instance: ChatroomMusicRepository
        get(){
            // Checked again inside the lock so that two threads racing past the first check create
            // only one repository.
            if (repository == null) {
                synchronized(ChatroomMusicRepository::class) {
                    if (repository == null) {
                        repository = ChatroomMusicRepository()
                    }
                }
            }
            return repository!!
        }
    }
}
