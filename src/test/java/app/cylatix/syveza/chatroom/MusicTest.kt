/*
 * Checks the room's local-music feature: the permission page when audio access is missing, the
 * list of device songs, the play list kept in Room, and the player bar driving PlaybackManager.
 * AudioStore answers media-store queries from the SONGS list that song fills with generated WAV
 * files, so a test writes its songs before the music page queries them. Each test logs in, creates
 * a room through the stub server, enters it and reaches the music page from the room's menu.
 * PlaybackManager is a shared singleton, released before and after every test so no play list or
 * player carries over.
 */
package app.cylatix.syveza.chatroom

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.media3.ui.DefaultTimeBar
import androidx.room.Room
import app.cylatix.binding.ChatRoomBinding
import app.cylatix.binding.ChatRoomMenuBinding
import app.cylatix.binding.MusicPlayerBinding2
import app.cylatix.db.AppDatabase
import app.cylatix.sugar.R
import app.cylatix.syveza.chatroom.dialog.ChatRoomMenuDialog
import app.cylatix.syveza.chatroom.entity.ChatRoomEntity
import app.cylatix.syveza.chatroom.manager.PlaybackManager
import app.cylatix.syveza.chatroom.repository.ChatroomMusicRepository
import app.cylatix.syveza.util.ActivityRouteUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.syveza.app.mvp.application.MyApplication
import com.syveza.app.mvp.ui.activity.LoginActivity
import com.syveza.app.mvp.ui.activity.MainActivity
import com.syveza.app.mvp.ui.activity.SelectSexActivity
import h5.TokenStore
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import testutil.screenshot
import testutil.waitFor
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration

/** Music from the device in a room: the permission page, the device's songs, my play list, the player bar. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class MusicTest {
    /** The device's media store: the songs written by [song] (title, file, duration). */
    class AudioStore : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores projection, selection and order: each query returns all SONGS in insertion
         * order. Duration in ms is file length / 16; a 2 s song is 44 + 32000 bytes, giving 2002.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION))
                .apply { SONGS.forEach { addRow(arrayOf(it.nameWithoutExtension, it.path, it.length() / 16)) } }
        /**
         * Read-only: inserts return null and deletes and updates change 0 rows.
         */
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    companion object {
        /**
         * Lives in the companion so the provider, which Robolectric creates, and the test share
         * it; it is cleared before each test.
         */
        val SONGS = ArrayList<File>()
    }

    private val app get() = MyApplication.getInstance()

    @Before
    fun start() {
        StubServer.start()
        // Released first so a player or play list from another test does not appear in this one.
        PlaybackManager.getInstance().release()
        SONGS.clear()
        // Registers AudioStore under the media authority, so MediaStore.Audio queries reach it.
        Robolectric.setupContentProvider(AudioStore::class.java, "media")
    }

    @After
    fun stop() = PlaybackManager.getInstance().release()

    /** A mono 16-bit 8 kHz WAV of [seconds] of a tone, listed in the media store. */
    private fun song(name: String, seconds: Int) {
        // The app's external music directory, writable without any permission.
        val file = File(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "$name.wav")
        // 8000 mono 16-bit samples per second, 2 bytes each.
        val n = 8000 * seconds
        RandomAccessFile(file, "rw").use { f ->
            fun int(v: Int) = f.write(byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte()))
            fun short(v: Int) = f.write(byteArrayOf(v.toByte(), (v shr 8).toByte()))
            // RIFF size is 36 plus the data bytes; the fmt chunk gives PCM (1), one channel, 8000
            // Hz, 16000 bytes/s, 2-byte frames and 16 bits.
            f.writeBytes("RIFF"); int(36 + n * 2); f.writeBytes("WAVEfmt "); int(16); short(1); short(1); int(8000); int(16000); short(2); short(16)
            f.writeBytes("data"); int(n * 2)
            // Low bytes are 0 and high bytes flip between 20 and -20 every 16 bytes (8 samples): a
            // square wave of ±5120 with a 16-sample period, 500 Hz at 8 kHz.
            f.write(ByteArray(n * 2) { if (it % 2 == 1) (if (it / 16 % 2 == 0) 20 else -20).toByte() else 0 })
        }
        // Listed only after the file is written and closed, so a query never sees a partial file.
        SONGS.add(file)
    }

    /**
     * Grants at the app level so the page needs no request; tests call it before entering the room
     * when songs should be listed directly.
     */
    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)

    private inline fun <reified A : Activity> next(from: Activity): ActivityController<A> {
        var intent: Intent? = null
        // Takes the first activity started, and the assertion fails the test if it is not A.
        waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
        assertEquals(A::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup()
    }

    /** Logs in (device login, profile step), makes a room through the server's API and enters it as the app does. */
    private fun enterRoom(device: String): ChatRoomUI {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, device)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.ga).performClick()
        val profile = next<SelectSexActivity>(login).get()
        profile.findViewById<View>(R.id.gb).performClick()
        val home = next<MainActivity>(profile).get()
        // The reply's data is the room the app then enters.
        val body = Gson().toJson(mapOf("name" to "Music room", "type" to 1, "micType" to 80, "micTakeType" to 1)).toRequestBody("application/json".toMediaType())
        val reply = OkHttpClient().newCall(Request.Builder().url(StubServer.start() + "vchat/v1/room/opt/create").header("token", TokenStore.getToken()).post(body).build()).execute()
        // Enters through the app's route helper with the room parsed as its entity.
        ActivityRouteUtils.startChatRoom(home, Gson().fromJson(JsonParser.parseString(reply.body!!.string()).asJsonObject["data"], ChatRoomEntity::class.java))
        val ui = next<ChatRoomUI>(home).get()
        // Entry is complete once the seat list has 8 cells.
        waitFor { (ui.mViewBinding as ChatRoomBinding).micView.adapter!!.itemCount == 8 }
        return ui
    }

    private fun openMusic(ui: ChatRoomUI) {
        // Runs a second of delayed main-looper work before the menu is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (ui.mViewBinding as ChatRoomBinding).bottomView.getBtnMenuView().performClick()
        var menu: ChatRoomMenuDialog? = null
        // The menu is a dialog fragment added by tag; it is usable once its view exists.
        waitFor { menu = ui.supportFragmentManager.findFragmentByTag("ChatRoomMenuDialog") as? ChatRoomMenuDialog; menu?.view != null }
        val rv = ChatRoomMenuBinding.bind(menu!!.requireView()).menuRecyclerView
        // Measures and lays out the menu list by hand, 1080 wide and at most 600 tall, so its view
        // holders exist for the tap.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        // The last menu cell; the tests then expect either the permission page or the local music
        // page.
        rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 1)!!.itemView.performClick()
        // Dismissed right away so each call opens a fresh menu.
        menu!!.dismissNow()
    }

    private fun musicScreen(ui: ChatRoomUI, songs: Int): ActivityController<ChatroomLocalMusicUI> {
        openMusic(ui)
        val music = next<ChatroomLocalMusicUI>(ui)
        // Songs load asynchronously from the media store; the count shows the list is filled.
        waitFor { music.get().adapter.data.size == songs }
        return music
    }

    private fun toggle(music: ChatroomLocalMusicUI, name: String) {
        val rv = music.mViewBinding.rv
        // The name must be listed; -1 would fail at the holder lookup.
        val position = music.adapter.data.indexOfFirst { it.name == name }
        rv.scrollToPosition(position)
        // Idles the looper so the scroll binds a holder for that position.
        shadowOf(Looper.getMainLooper()).idle()
        // song_add toggles: a song in my play list is removed, any other is appended.
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.song_add).performClick()
    }

    /**
     * Names in PlaybackManager's current order, compared with the order of the taps.
     */
    private fun playList() = PlaybackManager.instance.getSongList().map { it.name }

    @Test
    fun withoutTheAudioPermissionTheRequestPageAsksForIt() {
        val ui = enterRoom("music-1")
        // No grant yet, so the menu leads to the permission page.
        openMusic(ui)
        val page = next<ChatroomMusicRequestPermissionUI>(ui).get()
        screenshot(page, "music-1-permission-page")
        // The button opens this app's details page in system settings and finishes the permission
        // page.
        page.findViewById<View>(R.id.get_permission).performClick()
        val settings = shadowOf(page).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.data.toString())
        assertTrue(page.isFinishing)
        // The local music page, opened directly, makes the runtime request itself.
        ActivityRouteUtils.toLocalMusic(ui)
        val asking = next<ChatroomLocalMusicUI>(ui).get()
        waitFor { shadowOf(asking).lastRequestedPermission?.requestedPermissions?.single() == Manifest.permission.READ_MEDIA_AUDIO }
        // The song is written before the grant so the query after the result finds it.
        song("Asked", 1)
        grant()
        val asked = shadowOf(asking).lastRequestedPermission
        // Delivers the granted result by hand, as the system dialog would.
        asking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor { asking.adapter.data.map { it.name } == listOf("Asked") }
        // With the permission held, the menu now opens the local music page.
        openMusic(ui)
        next<ChatroomLocalMusicUI>(ui)
    }

    @Test
    fun theLocalMusicPageListsTheDeviceSongsAndKeepsMyPlayList() {
        grant()
        song("Morning", 2); song("Evening", 3); song("Night", 1)
        val ui = enterRoom("music-2")
        val music = musicScreen(ui, 3).get()
        // Order follows the media store's rows, the order the songs were written.
        assertEquals(listOf("Morning", "Evening", "Night"), music.adapter.data.map { it.name })
        assertEquals("3 songs", music.mViewBinding.tvCount.text.toString())
        toggle(music, "Morning"); toggle(music, "Night")
        // The play list keeps the order of the taps.
        waitFor { playList() == listOf("Morning", "Night") }
        screenshot(music, "music-2-local-songs")

        music.finish()
        // Reopening reads membership back: Morning and Night are marked, Evening is not.
        val again = musicScreen(ui, 3).get()
        assertEquals(listOf(true, false, true), again.adapter.data.map { it.inMyPlayList })
        // The play list persists in Room's app.db, opened here separately; loading with 0 and -1
        // returns both songs in order.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "app.db").build()
        assertEquals(listOf("Morning", "Night"), runBlocking { db.musicDao().load("", 0, -1) }.map { it.name })
        db.close()
    }

    @Test
    fun myPlayListHoldsEachSongOnceInTheOrderAdded() {
        grant()
        song("A", 1); song("B", 1); song("C", 1)
        val music = musicScreen(enterRoom("music-3"), 3).get()
        toggle(music, "C"); toggle(music, "A"); toggle(music, "B")
        waitFor { playList() == listOf("C", "A", "B") }
        // Toggling C again removes it; adding it back puts it at the end, not at its old place.
        toggle(music, "C")
        waitFor { playList() == listOf("A", "B") }
        toggle(music, "C")
        waitFor { playList() == listOf("A", "B", "C") }
        val repository = ChatroomMusicRepository()
        // The repository sees the same three songs; 1, 1 returns B, the second entry, and c finds
        // C, so the search ignores case.
        assertEquals(3, runBlocking { repository.loadEntities("", 0, -1) }.size)
        assertEquals(listOf("B"), runBlocking { repository.loadEntities("", 1, 1) }.map { it.name })
        assertEquals(listOf("C"), runBlocking { repository.loadEntities("c", 0, 2) }.map { it.name })
    }

    /** Drags the volume bar to [fraction] of its width. */
    private fun drag(bar: DefaultTimeBar, fraction: Float) {
        // A down and an up at one point, [fraction] along the bar's width and at half its height.
        val x = bar.width * fraction
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, bar.height / 2f, 0))
    }

    @Test
    fun theControllerPlaysPausesSkipsAndSetsTheVolume() {
        grant()
        song("One", 300); song("Two", 300) // longer than the test runs: a song that ended would start again on the pause
        val music = musicScreen(enterRoom("music-4"), 2).get()
        toggle(music, "One"); toggle(music, "Two")
        val bar = MusicPlayerBinding2.bind(music.mViewBinding.controller)
        waitFor { playList() == listOf("One", "Two") } // the controller shows "One" as soon as the list holds only it
        waitFor { bar.tvSongName.text == "One" && music.mViewBinding.controller.visibility == View.VISIBLE }
        val manager = PlaybackManager.instance

        // The first tap starts One; the duration is read back once the player has prepared the
        // file.
        bar.ivPlayPause.performClick()
        assertTrue(manager.isPlaying())
        waitFor { manager.getDurationMs() > 0 }
        bar.ivPlayPause.performClick()
        assertFalse(manager.isPlaying())
        // Next moves to Two and keeps playing.
        bar.ivNext.performClick()
        waitFor { manager.getCurrentSong()!!.name == "Two" && bar.tvSongName.text == "Two" }
        assertTrue(manager.isPlaying())
        // Previous returns to One.
        bar.ivPrevious.performClick()
        waitFor { manager.getCurrentSong()!!.name == "One" }
        drag(bar.volume, 0.4f)
        // A tap at 0.4 of the bar sets the volume to about 40, within 5, and the label shows it as
        // a whole percent.
        assertEquals(40f, manager.getVolume(), 5f)
        assertEquals(bar.tvVolume.text.toString(), "${manager.getVolume().toLong()}%")
        screenshot(music, "music-3-controller")
    }
}
