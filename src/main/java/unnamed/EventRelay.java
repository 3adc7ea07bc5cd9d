package unnamed;

public class EventRelay {
    // 在射击序列中添加新的射击项
    public static void forward(int x, int y, int direction) {
        // Launches the shot slot returned by advanceShotCursor from the player.
        GameScene.getInstance().playerShots[GameScene.getInstance().advanceShotCursor()].spawnHoming(x, y, direction, GameScene.getInstance().player);
    }
}
