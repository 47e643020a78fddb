/*
 * Wraps a native MSC recognition session identified by sessionHandle: it writes audio, reads
 * session parameters and ends the session. All methods except endSession are synchronized on the
 * instance. getIntParam, getParam and endSession treat a null handle as no session, and endSession
 * clears the handle and id, so later reads give 0 or null.
 */
package app.speech;

import android.text.TextUtils;
import android.util.Log;

import com.iflytek.msc.MSC;
import com.iflytek.msc.MSCSessionInfo;

import app.speech.cloud.SpeechException;
import app.speech.cloud.engine.msc.util.SessionParam;

public class UnreadObserver {

    public char[] sessionHandle = null;
    public String sessionId = null;
    /**
     * Receives parameter output from QISRGetParam; writeAudio also copies the write status field
     * into it.
     */
    public MSCSessionInfo paramInfo = new MSCSessionInfo();
    public MSCSessionInfo audioInfo = new MSCSessionInfo();


    /**
     * Returns 0 when there is no session, when the text is empty, or when parsing throws, since
     * the exception is only printed.
     */
    public synchronized int getIntParam(String key) {
        if (this.sessionHandle == null) {
            return 0;
        } else {
            int value = 0;

            try {
                String text = this.getParam(key);
                if (!TextUtils.isEmpty(text)) {
                    value = Integer.parseInt(new String(text));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return value;
        }
    }

    /**
     * Writes zero bytes, so only the status reaches the native layer.
     */
    public synchronized void pushEndFlag() throws SpeechException {
        byte[] empty = new byte[0];
        SessionParam.put("LastDataFlag", null);
        android.util.Log.d("MscSpeechLog", "IsrSession pushEndFlag");
        // an empty write with status 4 marks the end of the audio
        this.writeAudio(empty, 0, 4);
    }

    
    public final synchronized void writeAudio(byte[] data, int length, int status) throws SpeechException {
        int result = MSC.QISRAudioWrite(this.sessionHandle, data, length, status, this.audioInfo);
        // Copies the status reported by the write so parameter reads see it.
        this.paramInfo.a = this.audioInfo.a;
        if (result != 0) {
            // Any nonzero native result becomes a SpeechException with code 0.
            throw new SpeechException(0);
        }
    }

    public synchronized String getParam(String key) {
        if (this.sessionHandle == null) {
            return null;
        } else {
            String value = null;

            try {
                if (MSC.QISRGetParam(this.sessionHandle, key.getBytes(), this.paramInfo) == 0) {
                    value = new String((byte[]) null);
                }
            } catch (Exception e) {
                ;
            }

            return value;
        }
    }

    public void endSession(String hints) {
        if (this.sessionHandle == null) {
            ;
        } else {
            android.util.Log.d("MscSpeechLog", "sessionEnd enter ");
            long startTime = System.currentTimeMillis();
            int result = MSC.QISRSessionEnd(this.sessionHandle, hints.getBytes());
            String prefix = "sessionEnd leavel:";
            boolean success;
            if (result == 0) {
                success = true;
            } else {
                success = false;
            }

            Log.d("MscSpeechLog", prefix + success + " time:" + (System.currentTimeMillis() - startTime));
            // Clearing the handle makes a repeated endSession a no-op.
            this.sessionHandle = null;
            this.sessionId = null;
        }
    }
}
