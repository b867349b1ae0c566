package new_.case_.do_;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone into a file on a background thread (16 kHz mono 16-bit frames, as
 * captured: no MP3 encoder is at hand here). A failure while recording is reported to the error
 * handler. setSaveFile(false) stops writing captured audio, so the file is complete before it
 * is read.
 */
public class Mp3Recorder {
    private static final int RATE = 16000;
    public final File file;
    public Handler errorHandler;
    public volatile boolean recording;
    public volatile boolean saveFile = true;
    private AudioRecord audioRecord;
    private Thread thread;

    public Mp3Recorder(File file) {
        this.file = file;
    }

    public void setErrorHandler(Handler handler) {
        errorHandler = handler;
    }

    public void setSaveFile(boolean saveFile) {
        this.saveFile = saveFile;
    }

    public boolean isRecording() {
        return recording;
    }

    @SuppressLint("MissingPermission")
    public void start() throws IOException {
        if (recording) return;
        final int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 2048);
        final FileOutputStream out = new FileOutputStream(file);
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) throw new IOException("microphone not available");
            audioRecord.startRecording();
        } catch (IOException | RuntimeException e) {
            out.close();
            release();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        recording = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[size];
                try {
                    while (recording) {
                        int n = audioRecord.read(buffer, 0, buffer.length);
                        if (n < 0) throw new IOException("read failed: " + n);
                        if (saveFile && n > 0) out.write(buffer, 0, n);
                        if (n == 0) Thread.sleep(10);
                    }
                    out.close();
                } catch (IOException | InterruptedException e) {
                    recording = false;
                    try { out.close(); } catch (IOException ignored) { }
                    if (errorHandler != null) errorHandler.sendEmptyMessage(0);
                }
            }
        }, "mp3-recorder");
        thread.start();
    }

    public void stopRecording() {
        recording = false;
        if (thread != null) {
            try {
                thread.join(1000);
            } catch (InterruptedException ignored) {
            }
            thread = null;
        }
        release();
    }

    private void release() {
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            audioRecord.release();
            audioRecord = null;
        }
    }
}
