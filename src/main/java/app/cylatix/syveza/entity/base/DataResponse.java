/*
 * Adds a typed data payload to BaseResponse; the Throwable constructor leaves data null.
 */
package app.cylatix.syveza.entity.base;

public class DataResponse<T> extends BaseResponse {
    public T data;

    public DataResponse() {
    }

    public DataResponse(Throwable e) {
        super(e);
    }
}
