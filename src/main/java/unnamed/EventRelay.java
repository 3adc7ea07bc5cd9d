package unnamed;

public class EventRelay {
    // 在射击序列中添加新的射击项
    public static void fireAtPlayer(int type, int x, int y) {
        // Launches the enemy shot slot returned by advanceShotCursor at the player.
        GameScene.getInstance().enemyShots[GameScene.getInstance().advanceShotCursor()].spawnHoming(type, x, y, GameScene.getInstance().player);
    }
}
