package cn.brimetec.chat.kit.common;

/**
 * The outcome of an IM operation: success with an optional result, or the client's error code.
 */
public class OperateResult<T> {
    private final T result;
    private final int errorCode;

    /** Success (error code 0) with the result. */
    public OperateResult(T result) {
        this(result, 0);
    }

    /** Failure with the client's error code. */
    public OperateResult(int errorCode) {
        this(null, errorCode);
    }

    public OperateResult(T result, int errorCode) {
        this.result = result;
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public T getResult() {
        return result;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
