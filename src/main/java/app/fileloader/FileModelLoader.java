/*
 * Loads a File model as a File resource by wrapping it in FileDataFetcher, and ignores width,
 * height and options.
 */
package app.fileloader;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

import loader.ModelLoader;
import loader.Options;

public class FileModelLoader implements ModelLoader<File, File> {
    @Override
    public Resource<File> buildLoadData(File file, int width, int height, Options options) {
        return new FileDataFetcher(file);
    }

    /**
     * Returns true for any File argument, including null, without checking the options.
     */
    @Override
    public boolean handles(File file, Options options) {
        return true;
    }
}
