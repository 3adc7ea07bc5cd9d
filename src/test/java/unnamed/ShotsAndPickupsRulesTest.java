/*
 * Sets up three cases on a running stage while the canvas is hidden, then lets play run and checks
 * the outcome. A type 4 enemy with no hit points leaves six type 14 shots. A homing shot started
 * level with the ship's centre keeps its height. A pickup dropped beside a dead ship vanishes by
 * expiring, since the ship cannot take it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Enemy shots and pickups: a type 4 enemy drops six bombs when it dies, an aimed shot flies at the
 * ship's centre, and a bouncing pickup vanishes after its ninth bounce.
 */
public class ShotsAndPickupsRulesTest extends GameHarness {

    /**
     * A change to the scene with no arguments and no checked exceptions, so each case can be
     * written as a lambda.
     */
    interface Change {
        void make();
    }

    /** Makes a change while the canvas is hidden, when the loop neither updates nor paints the stage. */
    static void whileHidden(Change change) throws Exception {
        // As in InterruptedJobTest, a Form hides the canvas until the overlay shows, and KEY_5
        // dismisses the overlay after the canvas returns; the change is therefore in place before
        // the next update.
        Display display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
        Displayable game = display.getCurrent();
        display.setCurrent(new Form("hidden"));
        waitFor("the overlay", GameFlags::isInterrupted);
        change.make();
        display.setCurrent(game);
        press(KEY_5);
        waitFor("play to go on", () -> !GameFlags.isInterrupted());
    }

    /**
     * Counts shots of the given type that are visible and still have life, so spent or hidden
     * slots are ignored.
     */
    static int visibleShots(int type) {
        int n = 0;
        for (Bullet b : scene().enemyShots) if (b.isVisible() && b.life > 0 && b.type == type) n++;
        return n;
    }

    @Test
    public void deathBombsAimedShotsAndBouncingPickups() throws Exception {
        toMenu();
        newGame();
        PlayerShip ship = scene().player;
        waitFor("an enemy", () -> {
            // Only enemies with a type under 100 qualify, the same test later used to pick the one
            // to kill.
            for (EnemySprite e : scene().enemies) if (e.isVisible() && e.hp > 0 && e.type < 100) return true;
            return false;
        });
        EnemySprite[] dying = new EnemySprite[1];
        whileHidden(() -> {
            // Moving the index to the table's end stops further spawns, so no new enemy adds shots
            // to the count.
            scene().scriptIndex = scene().spawnScript.length;
            // Hiding the old shots means every visible type 14 shot afterwards comes from this
            // death.
            for (Bullet b : scene().enemyShots) b.setVisible(false);
            for (EnemySprite e : scene().enemies) {
                if (dying[0] == null && e.isVisible() && e.hp > 0 && e.type < 100) {
                    dying[0] = e;
                    e.type = 4;
                    e.hp = 0;
                    // The dying enemy is placed 120 px right of scrollX, at y 30.
                    e.setPosition(GameState.getInstance().scrollX + 120, 30);
                } else {
                    // Every other enemy is hidden, so none of them adds shots.
                    e.setVisible(false);
                }
            }
        });
        waitFor("the death frames", () -> !dying[0].isVisible());
        assertEquals("six death bombs", 6, visibleShots(14));

        Bullet[] aimed = new Bullet[1];
        int[] start = new int[2];
        whileHidden(() -> {
            // The shot takes the slot the cursor hands out next, as a firing enemy's shot would.
            aimed[0] = scene().enemyShots[scene().advanceShotCursor()];
            // The shot starts 80 px left of the ship, so it must fly right toward it.
            start[0] = ship.getX() - 80;
            // Level with the ship's centre: the ship is 42 x 29, the shot 14 x 12.
            start[1] = ship.getY() + 14 - 6;
            aimed[0].spawnHoming(14, start[0], start[1], ship);
        });
        waitFor("the aimed shot to fly", () -> aimed[0].getX() >= start[0] + 10);
        // After at least 10 px of flight the y is unchanged, so the aim had no vertical part.
        assertEquals("straight at the ship", start[1], aimed[0].getY());

        Pickup[] pickup = new Pickup[1];
        whileHidden(() -> {
            // As a ship that dies with a weapon level drops it; this ship cannot take it back.
            ship.dead = true;
            pickup[0] = scene().pickups[0];
            pickup[0].spawn(4003, 53, -3, GameState.getInstance().scrollX + 90, 100);
        });
        fast(true);
        waitFor("the pickup to expire", () -> !pickup[0].isVisible());
        fast(false);
        // A dead ship takes nothing, so the pickup can only vanish by expiring, and its lifetime
        // then reads 4.
        assertEquals("gone at lifetime 4, not taken", 4, pickup[0].lifetime);
    }
}
