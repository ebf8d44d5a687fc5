/*
 * Checks that FileModelLoader returns the given File itself as its resource, whatever size is
 * requested, and accepts any File, even a path that does not exist.
 */
package app.fileloader;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

import loader.Options;

import org.junit.Test;

public class FileModelLoaderTest {
    private final FileModelLoader loader = new FileModelLoader();

    @Test
    public void loadsTheModelFileUnchanged() {
        File file = new File("photo.jpg");
        Resource<File> resource = loader.buildLoadData(file, 100, 50, new Options());
        assertSame(file, resource.get());
    }

    @Test
    public void handlesEveryFile() {
        assertTrue(loader.handles(new File("missing/none.bin"), new Options()));
    }
}
