/*
 * Declares a loader that says whether it handles a model and builds a Resource for it.
 */
package loader;

import com.bumptech.glide.load.engine.Resource;

public interface ModelLoader<Model, Data> {
    Resource<Data> buildLoadData(Model model, int width, int height, Options options);

    boolean handles(Model model, Options options);
}
