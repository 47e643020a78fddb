package app.speech.cloud;

/**
 * A speech session failure, carrying the engine's error code (0 when the code is not known).
 */
public class SpeechException extends Exception {
    public final int errorCode;

    public SpeechException(int errorCode) {
        super("speech error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
