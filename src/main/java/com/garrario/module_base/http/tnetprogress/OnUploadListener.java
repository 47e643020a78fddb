package com.garrario.module_base.http.tnetprogress;

/**
 * Told about the progress of a WrapRequestBody, on the thread that writes the body.
 */
public interface OnUploadListener {

    /**
     * Called after each block of the body was written.
     */
    void onUpLoadProgress(ProgressInfo loadProgress);

    /**
     * Called when the body's size could not be read; no progress follows.
     */
    void onUploadGetContentLengthFail(ProgressInfo loadProgress);
}
