/*
 * Stand-in for the phone's JSR-135 Player and its VolumeControl (javax.microedition.media),
 * which MicroEmulator 2.0.4 serves only in part. Reads WAV (javax.sound.sampled) or MIDI
 * (javax.sound.midi); plays through Java Sound where there is an output, and otherwise only
 * keeps the sound's own time, so a started sound ends (or loops) when it would have.
 */
package javax.microedition.media;

import java.io.ByteArrayInputStream;

import javax.microedition.media.control.VolumeControl;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.Sequencer;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.FloatControl;

import org.microemu.MIDletBridge;

final class StubPlayer implements Player, VolumeControl, Runnable {

    private final byte[] data;
    private final String type;
    private final Sequence midi; // null for sampled audio
    private final long dur;      // microseconds
    private int state = UNREALIZED, loops = 1, left, level = 100, gen;
    private boolean muted;
    private long base, t0;       // media time at t0 (System.nanoTime) while STARTED, else media time
    private Clip clip;
    private Sequencer seq;

    StubPlayer(byte[] data, String type) throws MediaException {
        this.data = data;
        this.type = type;
        try {
            if (data.length > 4 && data[0] == 'M' && data[1] == 'T' && data[2] == 'h' && data[3] == 'd') {
                midi = MidiSystem.getSequence(in());
                dur = midi.getMicrosecondLength();
            } else {
                midi = null;
                AudioInputStream a = AudioSystem.getAudioInputStream(in());
                dur = (long) (a.getFrameLength() * 1000000.0 / a.getFormat().getFrameRate());
            }
        } catch (Exception e) {
            throw new MediaException("cannot read " + type + ": " + e);
        }
    }

    private ByteArrayInputStream in() {
        return new ByteArrayInputStream(data);
    }

    private void open() { // best effort: no output line leaves both null
        try {
            if (midi != null) {
                seq = MidiSystem.getSequencer();
                seq.open();
                seq.setSequence(midi);
            } else {
                clip = AudioSystem.getClip();
                clip.open(AudioSystem.getAudioInputStream(in()));
                gain();
            }
        } catch (Exception e) {
            free();
        }
    }

    private void free() {
        if (seq != null) seq.close();
        if (clip != null) clip.close();
        seq = null;
        clip = null;
    }

    private void out(boolean on) {
        if (clip != null) {
            clip.stop();
            clip.setMicrosecondPosition(base);
            if (on) clip.start();
        }
        if (seq != null) {
            if (seq.isRunning()) seq.stop();
            seq.setMicrosecondPosition(base);
            if (on) seq.start();
        }
    }

    private void gain() {
        if (clip != null && clip.isControlSupported(FloatControl.Type.MASTER_GAIN)) {
            FloatControl g = (FloatControl) clip.getControl(FloatControl.Type.MASTER_GAIN);
            int l = muted ? 0 : level;
            g.setValue(Math.max(g.getMinimum(), l == 0 ? -1e9f : (float) (20 * Math.log10(l / 100.0))));
        }
    }

    private void live() {
        if (state == CLOSED) throw new IllegalStateException("closed");
    }

    public synchronized void realize() throws MediaException {
        live();
        if (state == UNREALIZED) state = REALIZED;
    }

    public synchronized void prefetch() throws MediaException {
        realize();
        if (state == REALIZED) {
            // A missing output line is silent here, and the player still reaches PREFETCHED, where
            // JSR-135 throws MediaException when it cannot prefetch.
            open();
            state = PREFETCHED;
        }
    }

    public synchronized void start() throws MediaException {
        prefetch();
        if (state == STARTED) return;
        if (base >= dur) base = 0;
        left = loops;
        t0 = System.nanoTime();
        out(true);
        state = STARTED;
        Thread t = new Thread(this, "StubPlayer");
        t.setDaemon(true);
        t.start();
    }

    public synchronized void run() { // keeps time while STARTED; a newer gen ends this one
        for (int g = ++gen; g == gen && state == STARTED; ) {
            long rest = (dur - getMediaTime()) / 1000;
            if (rest > 0) {
                try {
                    wait(rest);
                } catch (InterruptedException e) {
                    return;
                }
            } else if (left > 0 && --left == 0) { // end of media
                base = dur;
                halt();
            } else { // next loop (left -1: endless)
                base = 0;
                t0 = System.nanoTime();
                out(true);
            }
        }
    }

    private void halt() {
        gen++;
        notifyAll();
        out(false);
        state = PREFETCHED;
    }

    public synchronized void stop() throws MediaException {
        live();
        if (state == STARTED) {
            base = getMediaTime();
            halt();
        }
    }

    public synchronized void deallocate() {
        live();
        if (state == STARTED) {
            base = getMediaTime();
            halt();
        }
        if (state == PREFETCHED) {
            free();
            state = REALIZED;
        }
    }

    public synchronized void close() {
        if (state == CLOSED) return;
        deallocate();
        state = CLOSED;
        MIDletBridge.removeMediaPlayer(this);
    }

    public synchronized long setMediaTime(long t) throws MediaException {
        live();
        if (state == UNREALIZED) throw new IllegalStateException("unrealized");
        base = Math.max(0, Math.min(t, dur));
        t0 = System.nanoTime();
        if (state == STARTED) {
            out(true);
            notifyAll();
        }
        return base;
    }

    public synchronized long getMediaTime() {
        live();
        return state == STARTED ? Math.min(dur, base + (System.nanoTime() - t0) / 1000) : base;
    }

    public synchronized int getState() {
        return state;
    }

    public synchronized long getDuration() {
        live();
        return dur;
    }

    public String getContentType() {
        live();
        // Gives back the type passed to createPlayer, null if none was given, where JSR-135
        // reports the type of the content.
        return type;
    }

    public synchronized void setLoopCount(int n) {
        live();
        if (n == 0) throw new IllegalArgumentException("loop count 0");
        if (state == STARTED) throw new IllegalStateException("started");
        loops = n;
    }

    public void addPlayerListener(PlayerListener l) { // not used by the game; events are not sent
    }

    public void removePlayerListener(PlayerListener l) {
    }

    /**
     * Answers in every state, where JSR-135 throws IllegalStateException while UNREALIZED or
     * CLOSED.
     */
    public Control[] getControls() {
        return new Control[] {this};
    }

    public Control getControl(String name) {
        if (state == UNREALIZED || state == CLOSED) throw new IllegalStateException();
        // A null name throws NullPointerException here, where JSR-135 throws
        // IllegalArgumentException, and any name ending in VolumeControl matches.
        return name.endsWith("VolumeControl") ? this : null;
    }

    public synchronized void setMute(boolean m) {
        muted = m;
        gain();
    }

    public synchronized boolean isMuted() {
        return muted;
    }

    public synchronized int setLevel(int l) {
        level = Math.max(0, Math.min(100, l));
        gain();
        return level;
    }

    public synchronized int getLevel() {
        return level;
    }
}
