// Stand-in backend (stub server): an error answered in the envelope as messageheader.errcode/errmsg.
package stubserver;

/**
 * Thrown by a handler to answer HTTP 200 with a non-zero errcode; RxAdapter turns it into a
 * ResponseThrowable carrying errmsg.
 */
public final class ApiError extends RuntimeException {
    /** ExceptionHandler.APP_ERROR.UNAUTHORIZED: ErrorSubscriber logs the user out. */
    public static final int INVALID_TOKEN = 1004;
    /**
     * Answered by Call.need and Call.phone for a missing, blank or malformed field.
     */
    public static final int BAD_PARAM = 1010;
    public static final int SMS_CODE_WRONG = 2001;
    public static final int SMS_CODE_EXPIRED = 2002;
    public static final int NO_ACCOUNT = 2003;
    public static final int VEHICLE_NOT_FOUND = 3001;
    public static final int PLATE_MISMATCH = 3002;
    public static final int VEHICLE_BOUND = 3003;
    public static final int NO_VEHICLE = 3004;
    public static final int PIN_NOT_SET = 3101;
    public static final int NOT_OWNER = 3102;
    public static final int NOT_FOUND = 4001;

    /**
     * Sent as messageheader.errcode; the message becomes errmsg.
     */
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
