/*
 * A common reply envelope holding code, message and server time, where success means code 200.
 */
package app.cylatix.syveza.entity.base;

public class BaseResponse {
    public int code;
    public String msg;
    /** The server's time of the reply (ms). */
    public long timestamp;

    public BaseResponse() {
    }

    public BaseResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * A thrown error becomes code -1 with its message, so isSuccess is false without needing a
     * separate error type.
     */
    public BaseResponse(Throwable e) {
        this(-1, e.getMessage());
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
