/*
 * Wraps one value for Glide. It reports a size of 1 and the value's runtime class as the resource
 * class.
 */
package resource;

import com.bumptech.glide.load.engine.Resource;

/**
 * Holds one value as a Glide Resource; nothing to free.
 */
public class ValueResource<T> implements Resource<T> {
    protected final T data;

    public ValueResource(T data) {
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<T> getResourceClass() {
        // The class comes from the instance, so data must not be null here.
        return (Class<T>) data.getClass();
    }

    @Override
    public T get() {
        return data;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
    }
}
