/*
 * Holds the game's global state in static fields: one packed int of bit flags, separate elapsed,
 * tick and pause counters, and a clear-key boolean. Input handling ORs key bits in through
 * addFlags, and clearActionFlags wipes only those bits, so options, level, mode and the running
 * bit carry over. Multi-bit fields such as level and mode are written by clearing their mask first
 * and then ORing in the shifted value. Each single-bit option is set with its mask and cleared
 * with that mask's complement.
 */
package unnamed;

/**
 * Global state packed into one static int. Input bits are 0x2..0x4000 and 0x800000, difficulty is
 * 0x18, level is bits 16-19 and mode is bits 20-22. Single bits cover running, music, effects,
 * vibration, auto fire, interrupted and paused.
 */
public final class GameFlags {
    public static int frameDelay = 0;
    /**
     * resetTicks zeroes both counters and decrementTicks lowers both together, but
     * incrementElapsed and incrementTicks raise them one at a time, so the two can drift apart.
     */
    private static int elapsed;
    private static int ticks;
    private static int flags;
    /**
     * Only tickCountdown touches this counter here; it lowers it by one and clamps it at zero.
     */
    private static int pauseCounter;
    private static boolean clearPressed;

    public static final void resetTicks() {
        elapsed = 0;
        ticks = 0;
    }

    /**
     * Unlike clearActionFlags, this zeroes every bit, including options, level, mode and running.
     */
    public static final void resetFlags() {
        flags = 0;
        clearPressed = false;
    }

    public static final void incrementElapsed() {
        ++elapsed;
    }

    public static final void incrementTicks() {
        ++ticks;
    }

    /**
     * Has no lower bound, so calling it more often than the increments drives both counters
     * negative.
     */
    public static final void decrementTicks() {
        --ticks;
        --elapsed;
    }

    public static final int getElapsed() {
        return elapsed;
    }

    public static final int getTicks() {
        return ticks;
    }

    /**
     * Only ORs, so it can set bits but never clear them.
     */
    public static final void addFlags(int flags) {
        GameFlags.flags |= flags;
    }

    /**
     * Mask 0x807fe6 covers only the input bits. Running (0x8000), difficulty, level and mode
     * survive.
     */
    public static final void clearActionFlags() {
        flags &= ~0x807fe6;
        clearPressed = false;
    }

    public static final int getActionFlags() {
        return flags & 0x807fe6;
    }

    public static final boolean isUpPressed() {
        return (flags & 2) != 0;
    }

    public static final boolean isDownPressed() {
        return (flags & 64) != 0;
    }

    public static final boolean isLeftPressed() {
        return (flags & 4) != 0;
    }

    public static final boolean isRightPressed() {
        return (flags & 32) != 0;
    }

    public static final boolean isFirePressed() {
        return (flags & 0x100) != 0;
    }

    public static final boolean isGameAPressed() {
        return (flags & 0x200) != 0;
    }

    public static final boolean isGameBPressed() {
        return (flags & 0x400) != 0;
    }

    public static final boolean isGameCPressed() {
        return (flags & 0x800) != 0;
    }

    public static final boolean isGameDPressed() {
        return (flags & 0x1000) != 0;
    }

    public static final boolean isNum0Pressed() {
        return (flags & 0x800000) != 0;
    }

    public static final boolean isOtherKeyPressed() {
        return (flags & 0x80) != 0;
    }

    public static final boolean isSoftLeftPressed() {
        return (flags & 0x2000) != 0;
    }

    public static final boolean isSoftRightPressed() {
        return (flags & 0x4000) != 0;
    }

    public static final void setLevel(int level) {
        // -983041 is ~0xF0000, so the four level bits are cleared first. For example, level 18
        // gives 18<<16 = 0x120000, masked to 0x20000, and getLevel then returns 2, so levels wrap
        // modulo 16.
        flags &= -983041;
        GameFlags.flags |= level << 16 & 0xF0000;
    }

    public static final int getLevel() {
        return (flags & 0xF0000) >> 16;
    }

    public static final void setMode(int mode) {
        // -7340033 is ~0x700000. For example, mode 9 gives 0x900000, masked to 0x100000, and
        // getMode returns 1, so modes wrap modulo 8.
        flags &= -7340033;
        GameFlags.flags |= mode << 20 & 0x700000;
    }

    public static final int getMode() {
        return (flags & 0x700000) >> 20;
    }

    public static final void setRunning(boolean running) {
        if (running) {
            flags |= 0x8000;
        } else {
            // -32769 is ~0x8000; every negative constant in the setters below is likewise the
            // complement of its own bit.
            flags &= -32769;
        }
    }

    public static final boolean isRunning() {
        return (flags & 0x8000) != 0;
    }

    public static final void setMusicOn(boolean state) {
        if (state) {
            flags |= 0x1000000;
        } else {
            flags &= -16777217;
        }
    }

    public static final boolean isMusicOn() {
        return (flags & 0x1000000) != 0;
    }

    /**
     * Music loops while the music option is on.
     */
    public static final boolean isMusicLoop() {
        return isMusicOn();
    }

    public static final void setEffectsOn(boolean state) {
        if (state) {
            flags |= 0x2000000;
        } else {
            flags &= -33554433;
        }
    }

    public static final boolean isEffectsOn() {
        return (flags & 0x2000000) != 0;
    }

    public static final void setVibrationOn(boolean state) {
        if (state) {
            flags |= 0x4000000;
        } else {
            flags &= -67108865;
        }
    }

    public static final boolean isVibrationOn() {
        return (flags & 0x4000000) != 0;
    }

    public static final void setAutoFire(boolean state) {
        if (state) {
            flags |= 0x8000000;
        } else {
            flags &= -134217729;
        }
    }

    public static final boolean isAutoFire() {
        return (flags & 0x8000000) != 0;
    }

    public static final void clearStarted() {
        // -2 clears bit 0x1 alone, a bit that has no getter or setter in this class.
        flags &= -2;
    }

    public static final void setPaused(boolean state) {
        if (state) {
            flags |= 0x40000000;
        } else {
            flags &= -1073741825;
        }
    }

    public static final boolean isPaused() {
        return (flags & 0x40000000) != 0;
    }

    public static final void setInterrupted(boolean state) {
        if (state) {
            flags |= 0x20000000;
        } else {
            flags &= -536870913;
        }
    }

    public static final boolean isInterrupted() {
        return (flags & 0x20000000) != 0;
    }

    public static final int getDifficulty() {
        // The bits are returned in place, not shifted, so the result is 0, 8, 16 or 24.
        return flags & 0x18;
    }

    /**
     * difficulty is ORed in unmasked, so any bit outside 0x18 lands in other flags.
     */
    public static final void setDifficulty(int difficulty) {
        // -25 is ~0x18, which clears both difficulty bits before the OR.
        flags &= -25;
        GameFlags.flags |= difficulty;
    }

    /**
     * Covers difficulty plus the music, effects, vibration and auto fire bits. It only ORs, so it sets
     * bits and never clears them.
     */
    public static final void addOptionBits(int bits) {
        // The value from getOptionBits can be passed back here, but it restores those settings
        // only if their bits were cleared first.
        flags |= bits & 0xF000018;
    }

    public static final int getOptionBits() {
        return flags & 0xF000018;
    }

    public static final boolean tickCountdown() {
        // For example, a counter of 2 becomes 1 and returns true, 1 becomes 0 and returns false,
        // and 0 becomes -1, is clamped to 0 and returns false.
        --pauseCounter;
        if (pauseCounter < 0) {
            pauseCounter = 0;
        }
        return pauseCounter > 0;
    }

    /**
     * Although it sits outside the packed int, both resetFlags and clearActionFlags reset it along
     * with the input bits.
     */
    public static boolean isClearPressed() {
        return clearPressed;
    }

    public static void setClearPressed(boolean clearPressed) {
        GameFlags.clearPressed = clearPressed;
    }
}
