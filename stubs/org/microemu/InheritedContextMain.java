/*
 * Makes MIDlet contexts inheritable by child threads, then runs MicroEmulator's own Main.
 */
package org.microemu;

import org.microemu.app.Main;

/**
 * Start for MicroEmulator's window, standing in for the phone's launcher on one point: a MIDlet
 * may start its thread in its constructor, as the game does, and on a phone that thread belongs to
 * its MIDlet. MicroEmulator 2.0.4 keeps the MIDlet's context in a plain ThreadLocal of the thread
 * that builds the MIDlet, so a thread started there finds no MIDlet until the emulator starts it,
 * and its first Image.createImage can fail. This makes the context inherited by such threads, then
 * hands all its arguments on to org.microemu.app.Main.
 */
public class InheritedContextMain {

    /** Threads started by the thread that builds a MIDlet inherit that MIDlet's context. */
    public static void inheritContexts() {
        MIDletBridge.threadMIDletContexts = new InheritableThreadLocal<Object>();
    }

    public static void main(String[] args) {
        inheritContexts();
        Main.main(args);
    }
}
