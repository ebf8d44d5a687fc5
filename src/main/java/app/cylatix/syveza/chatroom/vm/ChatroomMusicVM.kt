/*
 * Lists the device's audio files and marks which of them are in my play list, which is the set of
 * music-table rows whose member is MusicEntity.MY. Loading first republishes the play list to
 * PlaybackManager, then queries the media store on the IO dispatcher, flags each song by
 * membership and posts the result. Adding and removing hold the mutex, write through the
 * repository, then re-read the play list and hand it to PlaybackManager again.
 */
package app.cylatix.syveza.chatroom.vm

import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cylatix.syveza.chatroom.entity.ChatroomSongEntity
import app.cylatix.syveza.chatroom.manager.PlaybackManager
import app.cylatix.syveza.chatroom.repository.ChatroomMusicRepository
import com.example.common.base.mvvm.BaseVM
import com.syveza.app.mvp.application.MyApplication
import entity.MusicEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timeformat.TimeFormatter

/** The device's songs (from the media store) and my play list (the music table); the play list goes to PlaybackManager. */
class ChatroomMusicVM : BaseVM() {
    private val repository by lazy { ChatroomMusicRepository() }
    private val localSongs = MutableLiveData<List<ChatroomSongEntity>>()

    fun getLocalSongList(): LiveData<List<ChatroomSongEntity>> = localSongs

    fun loadLocalSongs() = launch {
        val mine = publishMyPlayList()
        // The content resolver query blocks, so it runs off the main thread and only its result
        // comes back here for the LiveData post.
        val songs = withContext(Dispatchers.IO) { querySongs() }
        // Membership is tested with `in`, so it depends on how ChatroomSongEntity defines
        // equality.
        songs.forEach { it.inMyPlayList = it in mine }
        localSongs.value = songs
    }

    /** Changes run one at a time, so an older list read can't be published over a newer one. */
    private val changes = Mutex()

    fun addToMyPlayList(song: ChatroomSongEntity) = launch {
        changes.withLock {
            repository.insertEntity(MusicEntity(0, song.path, song.name, song.duration, MusicEntity.MY))
            publishMyPlayList()
        }
    }

    fun removeFromMyPlayList(song: ChatroomSongEntity) = launch {
        changes.withLock {
            // Clearing member keeps the row, but the row no longer passes the MusicEntity.MY
            // filter in publishMyPlayList.
            repository.updateMember(song.path, "")
            publishMyPlayList()
        }
    }

    private suspend fun publishMyPlayList(): List<ChatroomSongEntity> {
        val mine = repository.loadEntities("", 0, -1).filter { it.member == MusicEntity.MY }
            .map { ChatroomSongEntity(it.name, it.path, it.duration).apply { inMyPlayList = true } }
        PlaybackManager.getInstance().setSongList(mine)
        return mine
    }

    private fun querySongs(): List<ChatroomSongEntity> {
        val songs = ArrayList<ChatroomSongEntity>()
        val projection = arrayOf(MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION)
        // Rows come sorted by title; a null cursor leaves the list empty, and use closes the
        // cursor after reading.
        MyApplication.getInstance().contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Audio.Media.TITLE
        )?.use {
            while (it.moveToNext()) {
                // Column indexes follow the projection order, and DURATION is in milliseconds, so
                // 215000 becomes 215 seconds before formatting.
                songs.add(ChatroomSongEntity(it.getString(0), it.getString(1), TimeFormatter.formatDuration(it.getLong(2) / 1000)))
            }
        }
        return songs
    }
}
