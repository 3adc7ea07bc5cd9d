/*
 * Stand-in for the phone's JSR-135 media API (javax.microedition.media.Manager), which
 * MicroEmulator 2.0.4 serves only in part: its players answer getControl with null. This one
 * hands out StubPlayer (WAV and MIDI, with a VolumeControl). Player, Control, VolumeControl,
 * MediaException and PlayerListener stay MicroEmulator's own interfaces.
 */
package javax.microedition.media;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.microemu.MIDletBridge;

public final class Manager {

    private Manager() {
    }

    /** Only streams are served; any locator (e.g. "device://tone") gives MediaException. */
    public static Player createPlayer(String locator) throws IOException, MediaException {
        if (locator == null) throw new IllegalArgumentException();
        throw new MediaException("unsupported locator: " + locator);
    }

    public static Player createPlayer(InputStream in, String type) throws IOException, MediaException {
        if (in == null) throw new IllegalArgumentException("null stream");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        // The type never picks the decoder: StubPlayer reads the bytes' header, so WAV data given
        // a MIDI type still plays as WAV.
        Player p = new StubPlayer(out.toByteArray(), type);
        MIDletBridge.addMediaPlayer(p); // MicroEmulator closes these when the MIDlet ends
        return p;
    }
}
