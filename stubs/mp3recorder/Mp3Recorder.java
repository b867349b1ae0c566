// Stand-in for the MP3 recorder library that the app names (not served): records the microphone and
// encodes MP3 with de.sciss:jump3r.
package mp3recorder;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the microphone (16 kHz mono 16-bit) on a background thread and encodes it to MP3 into a
 * file. A failure while recording is reported to the error handler. setSaveFile(false) stops
 * encoding captured audio; stopRecording returns once the encoder is finished and the file closed.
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
        // The encoder is made once the microphone runs, so a failed start leaves none open.
        final LameEncoder encoder = new LameEncoder(new javax.sound.sampled.AudioFormat(RATE, 16, 1, true, false),
                32, LameEncoder.CHANNEL_MODE_MONO, LameEncoder.QUALITY_MIDDLE, false);
        recording = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[size];
                byte[] mp3 = new byte[encoder.getMP3BufferSize()];
                try {
                    while (recording) {
                        int n = audioRecord.read(buffer, 0, buffer.length);
                        if (n < 0) throw new IOException("read failed: " + n);
                        if (saveFile && n > 0) out.write(mp3, 0, encoder.encodeBuffer(buffer, 0, n, mp3));
                        if (n == 0) Thread.sleep(10);
                    }
                    out.write(mp3, 0, encoder.encodeFinish(mp3));
                    out.close();
                } catch (IOException | InterruptedException e) {
                    recording = false;
                    try { out.close(); } catch (IOException ignored) { }
                    if (errorHandler != null) errorHandler.sendEmptyMessage(0);
                } finally {
                    encoder.close();
                }
            }
        }, "mp3-recorder");
        thread.start();
    }

    public void stopRecording() {
        recording = false;
        if (thread != null) {
            try {
                thread.join();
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
