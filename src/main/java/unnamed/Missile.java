/*
 * A sprite projectile that enters 192 pixels right of the scroll position and moves left one pixel
 * per tick. When its hit points reach zero, it removes itself and fills the next enemy slot,
 * configured with 1001, at its own position. When its time runs out first, it is simply removed.
 */
package unnamed;

import javax.microedition.lcdui.game.Sprite;

public final class Missile extends Sprite {
    public static int nextId = -1;
    public int ttl;
    public int hp;
    public int damage;

    public Missile() {
        super(ResourceBank.instance.spriteImage37, 24, 24);
    }

    public void launch(int type, int frame, int x, int y) {
        // Every counter is reset on each launch, so one instance can be launched again after it is
        // removed.
        this.ttl = 110;
        this.hp = 5;
        this.damage = 10;
        this.setVisible(true);
        this.setFrame(frame);
        this.setPosition(GameState.getInstance().scrollX + 192, y);
        GameScene.stage.insert(this, 0);
    }

    public void tick() {
        --this.ttl;
        // Hit points are checked before time, so a missile destroyed on its last tick still leaves
        // an enemy behind.
        if (this.hp <= 0) {
            this.ttl = 0;
            this.setVisible(false);
            GameScene.stage.remove(this);
            int idx = GameScene.getInstance().nextEnemySlot();
            GameScene.getInstance().enemies[idx].configure(1001, 0, 0, 0);
            GameScene.getInstance().enemies[idx].setPosition(this.getX(), this.getY());
        } else if (this.ttl <= 0) {
            this.setVisible(false);
            GameScene.stage.remove(this);
        } else {
            this.move(-1, 0);
        }
    }
}
