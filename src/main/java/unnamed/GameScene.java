/*
 * Runs one stage of a scrolling shooter as a singleton. `loadStage` builds the layer stack in the
 * static `stage` for the mode from `GameFlags.getMode()` and clears the per-stage counters. Each
 * frame, `update` scrolls the view, moves the player, feeds scripted spawns and resolves
 * collisions, and `paint` draws the stage, the HUD and the state banners. Enemies, enemy shots,
 * pickups, hit effects and obstacles live in fixed pools that wrapping cursors reuse. `initPools`,
 * `initExtras` and `initPlayer` must run before `loadStage`, and `resetStage` only repositions
 * what `loadStage` built for the same mode.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * Keeps all per-stage state in instance fields and the drawn layers in one static list, so callers
 * reach both through `getInstance()` and `GameScene.stage`.
 */
public final class GameScene {
    /**
     * Sizes `pickups` when `initPools` runs. Changing it afterwards breaks every loop that reads
     * it against the existing array.
     */
    public static int pickupPoolSize = 10;
    /**
     * Every drawn layer of the stage. Layers inserted at index 0 go in front, and hit effects are
     * inserted at index 2, just behind the first two entries. `initPools` replaces the list, and
     * `loadStage` empties it before rebuilding.
     */
    public static LayerGroup stage;
    private static GameScene instance;
    /**
     * Frames 0 to 9 are drawn as digits in `paint`. The stage loaders set frame 1 in the default
     * case and the mode plus one for modes 1 to 7, the same frame the stage number banner uses.
     */
    private Sprite digitSprite;
    /**
     * Drawn once per remaining life in `paint`, with frame 0 or 1 chosen by bit 0x8000 of
     * `player.flags`.
     */
    private Sprite bombIcon;
    /**
     * Frame 0 labels the score at (1, 3) and the results panel, and frame 1 labels the best score
     * at (117, 3).
     */
    private Sprite labelSprite;
    private TiledLayer groundLayer;
    /**
     * Created anew by each map mode (2 to 7) in `loadStage`. In modes 2 and 3, `scrollWorld`
     * streams columns into it from `mapData` while scrolling.
     */
    private TiledLayer mapLayer;
    private TiledLayer cloudLayer;
    private ImageLayer backLayer;
    private ImageLayer midLayer;
    private ImageLayer nearLayer;
    private ImageLayer frontLayer;
    public EnemySprite[] enemies;
    /**
     * Start point for the search in `nextEnemySlot` over the 20 enemies; it stays on the slot last
     * returned.
     */
    private int enemyCursor;
    /**
     * Pool of 50 enemy shots. `advanceShotCursor` hands out the slots, and `updateSprites` moves
     * them and tests them against the player.
     */
    public Bullet[] enemyShots;
    private int shotCursor;
    /**
     * Used only in mode 2. `loadStage` allocates 42 new entries on every mode 2 load, and
     * `obstacleCursor` picks the next one to launch, wrapping at 42.
     */
    public Missile[] obstacles;
    public int obstacleCursor;
    public Pickup[] pickups;
    /**
     * Next pool slot to spawn a pickup into. Every spawner advances it and wraps it at
     * `pickupPoolSize`.
     */
    public int pickupCursor;
    public Sprite[] hitEffects;
    public int effectCount;
    /**
     * Rows chosen by `spawnTables.selectTable()` in `loadStage` and consumed in order by
     * `runSpawnScript`, with `scriptIndex` pointing at the next unread row.
     */
    public int[][] spawnScript;
    public int scriptIndex;
    private TableSelector spawnTables;
    /**
     * Single boss sprite reused for every boss kind. The spawn kinds that call `setup` with true
     * also set `bossActive`, while kinds 8010 to 8012 leave it false so the spawn script keeps
     * running.
     */
    public BossSprite boss;
    /**
     * Number of 3-pixel health bar segments, recomputed in `paint` every frame within 0 to 35.
     */
    private int bossBarLength;
    public PlayerShip player;
    /**
     * Camera offset in world pixels, passed to `stage.setRegion` each frame and copied to
     * `gameData.scrollX`. It grows in most modes and shrinks by 2 per frame in mode 7, where it
     * moves the view vertically.
     */
    private int scrollX;
    /**
     * Set by the stage loaders to -1 in modes 2 and 5 and to 0 elsewhere, and set to 0 in mode 2
     * once a boss is active.
     */
    public int scrollMode;
    /**
     * 0 while playing, 1 once the player has no lives left, 2 during the boss defeat banner, 4 on
     * the results panel and 3 once the results are confirmed.
     */
    public int stageState;
    /**
     * A value of 1 starts a four-paint sequence in `paint`, which draws a full-screen image on the
     * second and fourth paint and then returns to 0.
     */
    public int flashPhase;
    /**
     * Drop meter read by `dropPickup`. Each stage starts it at 150.
     */
    public int dropMeter;
    /**
     * Set by spawn script rows of kind 10000 or above. `paint` then blinks an image, using
     * `blinkOn` and `blinkTimer`, and clears this flag when done.
     */
    private boolean showBlink;
    private boolean blinkOn;
    private int blinkTimer;
    /**
     * Tick stamped by `playerHitsBoss` at the boss defeat. The 200-tick defeat banner and the
     * 250-tick results wait both count from it.
     */
    public int stateStartTime;
    /**
     * Tick at which the results were confirmed. On the cleared screen, `paint` instead toggles it
     * between 2 and 3 as the player's animation frame.
     */
    public int resultTime;
    /**
     * True while a boss fight runs. `update` then pauses the spawn script, and `scrollWorld` stops
     * the scroll in mode 2 and slows and then stops it in mode 3.
     */
    public boolean bossActive;
    /**
     * When true, `loadStage` prepares the end screen, and `update` only scrolls and waits for a
     * key; that key press sets it back to false.
     */
    public boolean cleared;
    private GameState gameData;
    private String bonusText;
    private String hudText;
    public boolean running;
    /**
     * Map table read by `loadStage`. Modes 2 to 6 index it as [column][row] with the rows stored
     * bottom-up, and mode 7 indexes it as [row][column].
     */
    public int[][] mapData;
    /**
     * In modes 2 and 3, the next table column to stream into `mapLayer`. On the cleared screen, it
     * is instead the y position of the scrolling text.
     */
    public int mapColumn;
    public int lastSpawnX = -10;
    /**
     * Score last turned into `scoreText`. The -1 set by `loadStage` forces a rebuild on the first
     * paint.
     */
    private int lastScore;
    /**
     * Remaining strength of the mode 1 block, counted in the same units as bullet `damage`.
     */
    private int blockHp;
    /**
     * Value last turned into `bestText`; -1 forces a rebuild.
     */
    private int displayedScore;
    private String scoreText;
    private String bestText;
    /**
     * Type given to the next drop from `dropPickup`. Each stage restarts it at 4004.
     */
    private int pickupType;
    
    /**
     * Creates the scene on the first call and returns the same instance afterwards. The pools
     * still have to be built by the init methods.
     */
    public static GameScene getInstance() {
        if (instance == null) {
            instance = new GameScene();
        }
        return instance;
    }
    /**
     * Only fetches the shared `GameState`. The pools, layers, boss and player come later from
     * `initPools`, `initExtras`, `initPlayer` and `loadStage`.
     */
    private GameScene() {
        gameData = GameState.getInstance();
        cleared = false;
    }

    /**
     * Restarts the current mode without reloading images or tables. Counters go back to their
     * stage-start values, the layers `loadStage` built are moved back to their start positions,
     * and pooled enemies, shots and pickups are hidden and taken off `stage`. It expects
     * `loadStage` to have run for the same mode, since it uses those layers and `mapData`, and it
     * keeps `spawnScript` and the `obstacles` pool as they are.
     */
    public void resetStage() {
        running = true;
        scriptIndex = 0;
        pickupCursor = 0;
        effectCount = 0;
        dropMeter = 150;
        enemyCursor = 0;
        pickupType = 4004;
        stageState = 0;
        bossActive = false;
        stateStartTime = 0;
        resultTime = 0;
        int i = 0;
        boss.hideAll();
        switch (GameFlags.getMode()) {
            case 1:
                scrollX = 0;
                backLayer.setPosition(0, 0);
                midLayer.setPosition(115, 150);
                digitSprite.setFrame(2);
                break;
            case 2:
                mapColumn = 0;
                scrollX = 0;
                backLayer.setPosition(0, 0);
                mapLayer.setPosition(0, -4);
                // Empties the whole map before the refill, because streaming during play left
                // cells filled further along the layer.
                mapLayer.fillCells(0, 0, mapData.length, mapData[0].length, 0);
                // Copies table columns 0 to 9 and leaves `mapColumn` at 10, where `scrollWorld`
                // continues streaming. Rows are flipped: with 9 rows `i` is 8, so entry j = 8
                // lands in row 0 and entry 0 lands in row 8.
                for (i = mapData[0].length - 1; mapColumn < 10; ++mapColumn) {
                    for (int j = i; j >= 0; --j) {
                        mapLayer.setCell(mapColumn, i - j, mapData[mapColumn][j]);
                    }
                }
                // `PlayerShip.scrollX` matches the camera step per frame of each mode: 1 here, 2
                // in modes 3 and 5, and `scrollY` -2 in mode 7, where the view rises by 2.
                PlayerShip.scrollX = 1;
                PlayerShip.scrollY = 0;
                scrollMode = -1;
                digitSprite.setFrame(3);
                break;
            case 3:
                mapColumn = 0;
                scrollX = 0;
                backLayer.setPosition(0, 20);
                mapLayer.setPosition(0, -4);
                mapLayer.fillCells(0, 0, mapData.length, mapData[0].length, 0);
                for (i = mapData[0].length - 1; mapColumn < 10; ++mapColumn) {
                    for (int j = i; j >= 0; --j) {
                        mapLayer.setCell(mapColumn, i - j, mapData[mapColumn][j]);
                    }
                }
                PlayerShip.scrollX = 2;
                PlayerShip.scrollY = 0;
                scrollMode = 0;
                digitSprite.setFrame(4);
                break;
            case 4:
                scrollX = 0;
                backLayer.setPosition(0, 0);
                mapLayer.setPosition(0, 136);
                nearLayer.setPosition(0, 184);
                digitSprite.setFrame(5);
                break;
            case 5:
                scrollX = 0;
                groundLayer.setPosition(0, 8);
                mapLayer.setPosition(0, -4);
                digitSprite.setFrame(6);
                break;
            case 6:
                scrollX = 0;
                groundLayer.setPosition(0, -4);
                mapLayer.setPosition(0, 8);
                cloudLayer.setPosition(0, -4);
                digitSprite.setFrame(7);
                break;
            case 7:
                scrollX = 0;
                groundLayer.setPosition(12, 0);
                mapLayer.setPosition(-8, -1080);
                digitSprite.setFrame(8);
                break;
            default:
                scrollX = 0;
                backLayer.setPosition(0, 0);
                midLayer.setPosition(0, 150);
                nearLayer.setPosition(0, 162);
                frontLayer.setPosition(0, 179);
                digitSprite.setFrame(1);
                break;
        }
        // Publishes the reset camera offset to the shared `GameState` copy.
        gameData.scrollX = scrollX;
        // The bounds 20 and 50 match the sizes `initPools` and `initExtras` give these pools, and
        // the pickup loop uses `pickupPoolSize` for the same reason.
        for (i = 0; i < 20; ++i) {
            enemies[i].reset();
            stage.remove(enemies[i]);
        }
        for (i = 0; i < 50; ++i) {
            enemyShots[i].setVisible(false);
            stage.remove(enemyShots[i]);
        }
        for (i = 0; i < pickupPoolSize; ++i) {
            pickups[i].setVisible(false);
            stage.remove(pickups[i]);
        }
        player.restart();
        GameFlags.clearActionFlags();
        GameFlags.resetTicks();
        GameFlags.decrementTicks();
        // Asks the VM to reclaim discarded stage objects before play resumes.
        System.gc();
    }
    
    /**
     * Creates the player on the first call and re-initialises the same object afterwards, so
     * `stage` entries that refer to it stay valid. `respawn` runs in both cases.
     */
    public void initPlayer() {
        if (player == null) {
            player = new PlayerShip(gameData.selectedPlayer, true);
        }
        else {
            player.init(gameData.selectedPlayer, true);
        }
        player.respawn();
    }
    
    /**
     * Builds a new `stage` and the enemy, pickup and hit effect pools. Calling it again drops the
     * old `stage`, so `loadStage` has to run afterwards to fill the new one.
     */
    public void initPools() {
        stage = new LayerGroup();
        spawnTables = new TableSelector();
        // Each digit frame is 6 by 8 pixels, which is why `paint` places digits 6 pixels apart.
        digitSprite = new Sprite(ResourceBank.instance.spriteImage07, 6, 8);
        // `effectCount` indexes this array and wraps at its end, so a frame shows 10 at most.
        hitEffects = new Sprite[10];
        for (int i = 0; i < 10; ++i) {
            hitEffects[i] = new Sprite(ResourceBank.instance.spriteImage15, 22, 31);
        }
        enemies = new EnemySprite[20];
        for (int i = 0; i < 20; ++i) {
            enemies[i] = new EnemySprite();
        }
        enemyCursor = 0;
        pickups = new Pickup[pickupPoolSize];
        for (int i = 0; i < pickupPoolSize; ++i) {
            pickups[i] = new Pickup();
        }
        pickupCursor = 0;
    }
    
    /**
     * Creates the pool of 50 enemy shots, the bomb and label HUD sprites, and the boss. An image
     * failure is only printed, and the boss is still created.
     */
    public void initExtras() {
        enemyShots = new Bullet[50];
        for (int i = 0; i < 50; ++i) {
            enemyShots[i] = new Bullet();
        }
        shotCursor = 0;
        try {
            bombIcon = new Sprite(ResourceBank.instance.spriteImage21, 13, 11);
            labelSprite = new Sprite(ResourceBank.instance.spriteImage22, 12, 8);
            // `paint` overwrites this position before each draw.
            bombIcon.setPosition(70, 0);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        boss = new BossSprite();
    }
    
    /**
     * Builds the layers for `GameFlags.getMode()` and clears all per-stage counters. Mode 1 and
     * the default reuse existing `ImageLayer` layers through `setImage`, while map modes create new
     * `TiledLayer`s.
     */
    public void loadStage() {
        // An empty `bonusText` makes the results panel compute and grant its prize once, on its
        // first paint.
        bonusText = "";
        hudText = "";
        mapData = null;
        mapColumn = 0;
        int i = 0;
        scriptIndex = 0;
        pickupCursor = 0;
        effectCount = 0;
        dropMeter = 150;
        enemyCursor = 0;
        shotCursor = 0;
        pickupType = 4004;
        stageState = 0;
        scrollX = 0;
        showBlink = false;
        bossActive = false;
        boss.hideAll();
        bossBarLength = 0;
        stateStartTime = 0;
        resultTime = 0;
        // -1 differs from any score, so the first `paint` rebuilds both HUD strings.
        lastScore = -1;
        displayedScore = -1;
        scoreText = "";
        bestText = "";
        // Removes from the last index downward, so each `remove` leaves the lower indices that are
        // still to be visited unchanged.
        for (i = stage.size() - 1; i >= 0; --i) {
            stage.remove(stage.get(i));
        }
        for (i = 0; i < 20; ++i) {
            enemies[i].reset();
        }
        // Raises the stored `highestStage` to the current mode and saves it. A failed save is only
        // printed, and loading continues.
        if (gameData.highestStage < GameFlags.getMode()) {
            gameData.highestStage = GameFlags.getMode();
            try {
                GameStores.getInstance().loading.save();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        switch (GameFlags.getMode()) {
            case 1: {
                // The mode 1 block starts at 8000, and `update` refills it to the same value after
                // each break.
                blockHp = 8000;
                scrollX = 0;
                if (backLayer != null) {
                    backLayer.setImage(ImageLayer.tileImage(ResourceBank.instance.spriteImage34, 2, false), 768, 216);
                }
                else {
                    backLayer = new ImageLayer(ImageLayer.tileImage(ResourceBank.instance.spriteImage34, 2, false), 768, 216);
                }
                if (midLayer != null) {
                    midLayer.setImage(ResourceBank.instance.spriteImage35, 61, 58);
                }
                else {
                    midLayer = new ImageLayer(ResourceBank.instance.spriteImage35, 61, 58);
                }
                backLayer.setPosition(0, 0);
                midLayer.setPosition(115, 150);
                // Each `insert(..., 0)` goes in front of the one before it, so the back layer ends
                // up furthest back and the player in front of all the layers.
                stage.insert(backLayer, 0);
                stage.insert(midLayer, 0);
                stage.insert(player, 0);
                PlayerShip.scrollX = 1;
                PlayerShip.scrollY = 0;
                scrollMode = 0;
                digitSprite.setFrame(2);
                break;
            }
            case 2: {
                scrollX = 0;
                if (backLayer != null) {
                    backLayer.setImage(ImageLayer.tileImage(ResourceBank.instance.spriteImage34, 2, false), 768, 216);
                }
                else {
                    backLayer = new ImageLayer(ImageLayer.tileImage(ResourceBank.instance.spriteImage34, 2, false), 768, 216);
                }
                // Allocates a fresh set of 42 obstacles on each load. `obstacleCursor` is not
                // reset here, so launches continue from its last value.
                obstacles = new Missile[42];
                for (i = 0; i < 42; ++i) {
                    obstacles[i] = new Missile();
                }
                try {
                    // The layer gets one column per table column and one row per table entry, each
                    // cell 24 by 24 pixels.
                    mapData = IntTableLoader.getInstance().loadIntTable("/m/3", 311, 9);
                    mapLayer = new TiledLayer(mapData.length, mapData[0].length, ResourceBank.instance.spriteImage10, 24, 24);
                }
                catch (Exception ex2) {
                    ex2.printStackTrace();
                }
                // Fills the first 10 columns, flipping the rows as `resetStage` does, and leaves
                // `mapColumn` at 10 for streaming.
                for (i = mapData[0].length - 1; mapColumn < 10; ++mapColumn) {
                    for (int j = i; j >= 0; --j) {
                        mapLayer.setCell(mapColumn, i - j, mapData[mapColumn][j]);
                    }
                }
                backLayer.setPosition(0, 0);
                mapLayer.setPosition(0, -4);
                stage.insert(backLayer, 0);
                stage.insert(mapLayer, 0);
                stage.insert(player, 0);
                PlayerShip.scrollX = 1;
                PlayerShip.scrollY = 0;
                scrollMode = -1;
                digitSprite.setFrame(3);
                break;
            }
            case 3: {
                scrollX = 0;
                try {
                    mapData = IntTableLoader.getInstance().loadIntTable("/m/4", 360, 9);
                    if (backLayer != null) {
                        backLayer.setImage(ImageLayer.tileImage(ResourceBank.instance.spriteImage39, 9, false), 216, 168);
                    }
                    else {
                        backLayer = new ImageLayer(ImageLayer.tileImage(ResourceBank.instance.spriteImage39, 9, false), 216, 168);
                    }
                    mapLayer = new TiledLayer(mapData.length, mapData[0].length, ResourceBank.instance.spriteImage40, 24, 24);
                }
                catch (Exception ex3) {
                    ex3.printStackTrace();
                }
                for (i = mapData[0].length - 1; mapColumn < 10; ++mapColumn) {
                    for (int j = i; j >= 0; --j) {
                        mapLayer.setCell(mapColumn, i - j, mapData[mapColumn][j]);
                    }
                }
                // The background sits 20 pixels lower in mode 3, and `scrollWorld` keeps that
                // offset whenever it realigns the layer.
                backLayer.setPosition(0, 20);
                mapLayer.setPosition(0, -4);
                stage.insert(backLayer, 0);
                stage.insert(mapLayer, 0);
                stage.insert(player, 0);
                PlayerShip.scrollX = 2;
                PlayerShip.scrollY = 0;
                scrollMode = 0;
                digitSprite.setFrame(4);
                break;
            }
            case 4: {
                scrollX = 0;
                try {
                    mapData = IntTableLoader.getInstance().loadIntTable("/m/5", 24, 2);
                    if (backLayer != null) {
                        backLayer.setImage(ImageLayer.tileImage(ResourceBank.instance.spriteImage43, 3, false), 288, 192);
                    }
                    else {
                        backLayer = new ImageLayer(ImageLayer.tileImage(ResourceBank.instance.spriteImage43, 3, false), 288, 192);
                    }
                    // Its 48 columns hold the 24-column table twice. `scrollWorld` moves the layer
                    // 3 screen pixels per frame and realigns it every 192 frames, a shift of 576
                    // pixels or exactly 24 columns, so the second copy takes the place of the
                    // first.
                    mapLayer = new TiledLayer(48, 2, ResourceBank.instance.spriteImage45, 24, 24);
                    if (nearLayer != null) {
                        nearLayer.setImage(ImageLayer.tileImage(ResourceBank.instance.spriteImage44, 7, false), 210, 24);
                    }
                    else {
                        nearLayer = new ImageLayer(ImageLayer.tileImage(ResourceBank.instance.spriteImage44, 7, false), 210, 24);
                    }
                }
                catch (Exception ex4) {
                    ex4.printStackTrace();
                }
                i = mapData[0].length - 1;
                // the map is laid out twice side by side
                for (int col = 0; col < mapData.length; ++col) {
                    for (int j = i; j >= 0; --j) {
                        mapLayer.setCell(col, i - j, mapData[col][j]);
                        mapLayer.setCell(col + 24, i - j, mapData[col][j]);
                    }
                }
                backLayer.setPosition(0, 0);
                mapLayer.setPosition(0, 136);
                nearLayer.setPosition(0, 184);
                stage.insert(backLayer, 0);
                stage.insert(mapLayer, 0);
                stage.insert(nearLayer, 0);
                stage.insert(player, 0);
                PlayerShip.scrollX = 1;
                PlayerShip.scrollY = 0;
                scrollMode = 0;
                digitSprite.setFrame(5);
                break;
            }
            case 5: {
                scrollX = 0;
                try {
                    mapData = IntTableLoader.getInstance().loadIntTable("/m/6", 18, 9);
                    // 15 ground tiles of 24 by 192 pixels in one row, all set to tile 1 below.
                    groundLayer = new TiledLayer(15, 1, ResourceBank.instance.spriteImage47, 24, 192);
                    // Its 36 columns hold the 18-column table twice.
                    mapLayer = new TiledLayer(36, mapData[0].length, ResourceBank.instance.spriteImage48, 24, 24);
                }
                catch (Exception ex5) {
                    ex5.printStackTrace();
                }
                groundLayer.fillCells(0, 0, 15, 1, 1);
                i = mapData[0].length - 1;
                for (int col = 0; col < mapData.length; ++col) {
                    for (int j = i; j >= 0; --j) {
                        mapLayer.setCell(col, i - j, mapData[col][j]);
                        mapLayer.setCell(col + 18, i - j, mapData[col][j]);
                    }
                }
                groundLayer.setPosition(0, 8);
                mapLayer.setPosition(0, -4);
                stage.insert(groundLayer, 0);
                stage.insert(mapLayer, 0);
                stage.insert(player, 0);
                PlayerShip.scrollX = 2;
                PlayerShip.scrollY = 0;
                scrollMode = -1;
                digitSprite.setFrame(6);
                break;
            }
            case 6: {
                scrollX = 0;
                try {
                    mapData = IntTableLoader.getInstance().loadIntTable("/m/7", 24, 9);
                    // A strip of four ground tiles, each 96 pixels wide, filled with tile 1 below.
                    groundLayer = new TiledLayer(4, 1, ResourceBank.instance.spriteImage50, 96, 216);
                    mapLayer = new TiledLayer(48, 8, ResourceBank.instance.spriteImage52, 24, 24);
                    // Its 96 columns hold the 24-column cloud table four times.
                    cloudLayer = new TiledLayer(96, 9, ResourceBank.instance.spriteImage51, 24, 24);
                }
                catch (Exception ex6) {
                    ex6.printStackTrace();
                }
                i = mapData[0].length - 1;
                for (int col = 0; col < mapData.length; ++col) {
                    for (int j = i; j >= 0; --j) {
                        cloudLayer.setCell(col, i - j, mapData[col][j]);
                        cloudLayer.setCell(col + 24, i - j, mapData[col][j]);
                        cloudLayer.setCell(col + 48, i - j, mapData[col][j]);
                        cloudLayer.setCell(col + 72, i - j, mapData[col][j]);
                    }
                }
                groundLayer.fillCells(0, 0, 4, 1, 1);
                // Only columns 19 and 43 carry tiles, 24 columns apart, so the layer repeats every
                // 576 pixels. `scrollWorld` moves it 3 screen pixels per frame and realigns it
                // every 192 frames, which is exactly that distance.
                mapLayer.setCell(19, 0, 1);
                mapLayer.setCell(19, 1, 2);
                mapLayer.setCell(19, 2, 3);
                mapLayer.setCell(19, 3, 2);
                mapLayer.setCell(19, 4, 3);
                mapLayer.setCell(19, 5, 3);
                mapLayer.setCell(19, 6, 2);
                mapLayer.setCell(19, 7, 4);
                mapLayer.setCell(43, 0, 1);
                mapLayer.setCell(43, 1, 3);
                mapLayer.setCell(43, 2, 2);
                mapLayer.setCell(43, 3, 3);
                mapLayer.setCell(43, 4, 2);
                mapLayer.setCell(43, 5, 2);
                mapLayer.setCell(43, 6, 3);
                mapLayer.setCell(43, 7, 4);
                groundLayer.setPosition(0, -4);
                mapLayer.setPosition(0, 8);
                cloudLayer.setPosition(0, -4);
                stage.insert(groundLayer, 0);
                stage.insert(mapLayer, 0);
                stage.insert(cloudLayer, 0);
                stage.insert(player, 0);
                PlayerShip.scrollX = 1;
                PlayerShip.scrollY = 0;
                scrollMode = 0;
                digitSprite.setFrame(7);
                break;
            }
            case 7: {
                scrollX = 0;
                try {
                    mapData = IntTableLoader.getInstance().loadIntTable("/m/8", 9, 8);
                    groundLayer = new TiledLayer(1, 19, ResourceBank.instance.spriteImage54, 152, 24);
                    // Mode 7 scrolls vertically: the layer is as wide as one table row and 90 rows
                    // tall, and it holds the 9-row table ten times.
                    mapLayer = new TiledLayer(mapData[0].length, 90, ResourceBank.instance.spriteImage55, 24, 24);
                }
                catch (Exception ex8) {
                    ex8.printStackTrace();
                }
                groundLayer.fillCells(0, 0, 1, 19, 1);
                for (i = 0; i < mapData[0].length; ++i) {
                    for (int j = 0; j < mapData.length; ++j) {
                        mapLayer.setCell(i, j, mapData[j][i]);
                        mapLayer.setCell(i, j + 9, mapData[j][i]);
                        mapLayer.setCell(i, j + 18, mapData[j][i]);
                        mapLayer.setCell(i, j + 27, mapData[j][i]);
                        mapLayer.setCell(i, j + 36, mapData[j][i]);
                        mapLayer.setCell(i, j + 45, mapData[j][i]);
                        mapLayer.setCell(i, j + 54, mapData[j][i]);
                        mapLayer.setCell(i, j + 63, mapData[j][i]);
                        mapLayer.setCell(i, j + 72, mapData[j][i]);
                        mapLayer.setCell(i, j + 81, mapData[j][i]);
                    }
                }
                groundLayer.setPosition(12, 0);
                // Starting at -1080 puts the first 45 of the 90 rows, at 24 pixels each, above the
                // view.
                mapLayer.setPosition(-8, -1080);
                stage.insert(groundLayer, 0);
                stage.insert(mapLayer, 0);
                stage.insert(player, 0);
                // In this vertical view, the region's y follows `scrollX`, which starts at 0 here
                // and falls by 2 per frame.
                stage.setRegion(0, scrollX + 240, 176, 208);
                PlayerShip.scrollY = -2;
                PlayerShip.scrollX = 0;
                scrollMode = 0;
                digitSprite.setFrame(8);
                break;
            }
            default: {
                scrollX = 0;
                if (backLayer != null) {
                    backLayer.setImage(ImageLayer.tileImage(ResourceBank.instance.spriteImage29, 2, false), 768, 168);
                }
                else {
                    backLayer = new ImageLayer(ImageLayer.tileImage(ResourceBank.instance.spriteImage29, 2, false), 768, 168);
                }
                if (midLayer != null) {
                    midLayer.setImage(ResourceBank.instance.spriteImage32, 224, 24);
                }
                else {
                    midLayer = new ImageLayer(ResourceBank.instance.spriteImage32, 224, 24);
                }
                if (nearLayer != null) {
                    nearLayer.setImage(ResourceBank.instance.spriteImage31, 248, 36);
                }
                else {
                    nearLayer = new ImageLayer(ResourceBank.instance.spriteImage31, 248, 36);
                }
                if (frontLayer != null) {
                    frontLayer.setImage(ResourceBank.instance.spriteImage30, 226, 37);
                }
                else {
                    frontLayer = new ImageLayer(ResourceBank.instance.spriteImage30, 226, 37);
                }
                backLayer.setPosition(0, 0);
                midLayer.setPosition(0, 150);
                nearLayer.setPosition(0, 162);
                frontLayer.setPosition(0, 179);
                stage.insert(backLayer, 0);
                stage.insert(midLayer, 0);
                stage.insert(nearLayer, 0);
                stage.insert(frontLayer, 0);
                stage.insert(player, 0);
                PlayerShip.scrollX = 1;
                PlayerShip.scrollY = 0;
                scrollMode = 0;
                digitSprite.setFrame(1);
                break;
            }
        }
        // A new script is picked on every load, while `resetStage` reuses the current one.
        spawnScript = spawnTables.selectTable();
        gameData.scrollX = scrollX;
        player.placeAtStart();
        // `combo` and `hits` feed the end-of-stage bonus, so they restart with the stage.
        player.combo = 0;
        player.hits = 0;
        if ((player.flags & 0x8000) != 0x0) {
            bombIcon.setFrame(0);
        }
        else {
            bombIcon.setFrame(1);
        }
        // The cleared screen paints the player directly at a fixed spot, so the ship is taken off
        // `stage` and made visible for that call.
        if (cleared) {
            // starting y of the scrolling end text
            mapColumn = 210;
            stage.remove(player);
            player.setVisible(true);
        }
        System.gc();
    }
    
    /**
     * Runs one frame. On the cleared screen it only scrolls and waits for soft-left or fire.
     * Otherwise it moves the camera first, which also clears the previous frame's hit effects, and
     * then handles the player, the spawn script, enemies and boss, pickups, terrain, layer order
     * and the results confirmation.
     */
    public void update() {
        if (cleared) {
            scrollWorld();
            if (GameFlags.isSoftLeftPressed() || GameFlags.isFirePressed()) {
                // A score that at least ties the lowest `ranking` entry sends play to level 9;
                // anything lower goes to level 1.
                if (player.score >= GameState.getInstance().ranking[GameState.getInstance().ranking.length - 1].score) {
                    GameFlags.setLevel(9);
                }
                else {
                    GameFlags.setLevel(1);
                }
                if (GameFlags.isMusicOn()) {
                    SoundManager.instance.playMenuTrack();
                }
                cleared = false;
            }
        }
        else {
            scrollWorld();
            updatePlayer();
            // While a boss is active the script is paused. A boss that is visible without
            // `bossActive` (kinds 8010 to 8012) is still updated here.
            if (!bossActive) {
                runSpawnScript();
                updateSprites();
                if (boss.isVisible()) {
                    updateBoss();
                }
            }
            else {
                updateSprites();
                updateBoss();
            }
            updatePickups();
            if (GameFlags.getMode() != 7) {
                gameData.scrollX = scrollX;
            }
            else {
                gameData.scrollX = scrollX;
            }            
            // Terrain only harms the player in state 0, and modes 4 and 6 have no terrain test.
            // The mode 1 obstacle is the `midLayer` image, which `scrollWorld` moves along with
            // the camera, so it stays at a fixed screen position.
            if (stageState == 0) {
                switch (GameFlags.getMode()) {

                    case 1: {
                        if (player.collidesWith(midLayer.getImage(), midLayer.getX(), midLayer.getY(), true)) {
                            killPlayer(player);
                        }

                        // Each of the 16 player bullets that touches the block is spent by setting
                        // `life` to -1 and leaves a hit effect.
                        for (int i = 0; i < 16; ++i) {
                            Bullet bullet = player.bullets[i];
                            if (bullet.collidesWith(midLayer.getImage(), midLayer.getX(), midLayer.getY(), true)) {
                                bullet.life = -1;
                                hitEffects[effectCount].setFrame(0);
                                // Each bullet hit subtracts the bullet's `damage` from the mode 1
                                // block, and at 0 or below the block drops seven 4010 pickups on
                                // a 20-pixel grid and is refilled to 8000.
                                blockHp -= bullet.damage;
                                if (blockHp <= 0) {
                                    // For a block at (300, 150), the seven drops land as two at
                                    // (300, 150), two at (320, 150), two at (300, 170) and one at
                                    // (320, 170), and each drop advances `pickupCursor` with wrap.
                                    int blockBaseX = midLayer.getX();
                                    int blockBaseY = midLayer.getY();
                                    pickups[pickupCursor].spawn(4010, 52, -3, blockBaseX, blockBaseY);
                                    pickupCursor++;
                                    if (pickupCursor == pickupPoolSize) pickupCursor = 0;
                                    pickups[pickupCursor].spawn(4010, 53, -3, blockBaseX, blockBaseY);
                                    pickupCursor++;
                                    if (pickupCursor == pickupPoolSize) pickupCursor = 0;
                                    pickups[pickupCursor].spawn(4010, 52, -3, blockBaseX + 20, blockBaseY);
                                    pickupCursor++;
                                    if (pickupCursor == pickupPoolSize) pickupCursor = 0;
                                    pickups[pickupCursor].spawn(4010, 53, -3, blockBaseX + 20, blockBaseY);
                                    pickupCursor++;
                                    if (pickupCursor == pickupPoolSize) pickupCursor = 0;
                                    pickups[pickupCursor].spawn(4010, 52, -3, blockBaseX, blockBaseY + 20);
                                    pickupCursor++;
                                    if (pickupCursor == pickupPoolSize) pickupCursor = 0;
                                    pickups[pickupCursor].spawn(4010, 52, -3, blockBaseX, blockBaseY + 20);
                                    pickupCursor++;
                                    if (pickupCursor == pickupPoolSize) pickupCursor = 0;
                                    pickups[pickupCursor].spawn(4010, 53, -3, blockBaseX + 20, blockBaseY + 20);
                                    pickupCursor++;
                                    if (pickupCursor == pickupPoolSize) pickupCursor = 0;
                                    blockHp = 8000;
                                }
                                hitEffects[effectCount].setPosition(bullet.getX() - 10, bullet.getY() - 10);
                                GameScene.stage.insert(hitEffects[effectCount], 2);
                                hitEffects[effectCount].setVisible(true);
                                effectCount = (effectCount + 1) % hitEffects.length;
                            }
                        }
                        break;
                    }
                    case 2: {
                        if (player.collidesWith(mapLayer, false)) {
                            killPlayer(player);
                            break;
                        }
                        break;
                    }
                    case 3: {
                        if (!bossActive) {
                            if (player.collidesWith(mapLayer, true)) {
                                killPlayer(player);
                            }
                            break;
                        }
                        if (player.collidesWith(mapLayer, false)) {
                            killPlayer(player);
                            break;
                        }
                        break;
                    }
                    case 5: {
                        if (player.collidesWith(mapLayer, false)) {
                            killPlayer(player);
                            break;
                        }
                        break;
                    }
                    case 7: {
                        if (player.collidesWith(mapLayer, false)) {
                            killPlayer(player);
                            break;
                        }
                        break;
                    }
                }
            }
            // The player must be at index 0 before the `Pickup` pass below puts them in
            // front of it.
            if (GameScene.stage.get(0) != player) {
                GameScene.stage.remove(player);
                GameScene.stage.insert(player, 0);
            }
            // Each `Pickup` is moved from its index to 0, which shifts the earlier entries
            // up by one. The ascending scan therefore still visits every entry once, and
            // afterwards all of them sit at lower indices than the player.
            for (int i = 0; i < GameScene.stage.size(); ++i) {
                if (GameScene.stage.get(i) instanceof Pickup) {
                    Pickup pickup = (Pickup)GameScene.stage.get(i);
                    GameScene.stage.remove(pickup);
                    GameScene.stage.insert(pickup, 0);
                }
            }
            // Confirmation opens 250 ticks after the boss defeat stamped `stateStartTime`. Because
            // the results panel appears after the 200-tick banner, the player sees it for at least
            // 50 ticks first.
            if (GameScene.getInstance().stageState == 4 && stateStartTime + 250 < GameFlags.getTicks()
                    && (GameFlags.isSoftLeftPressed() || GameFlags.isFirePressed())) {
                resultTime = GameFlags.getTicks();
                stageState = 3;
                // Banks the bonus the panel previews: combo 3 and hits 4 give (3 + 8) * 10 = 110
                // points.
                player.score += (player.combo + (player.hits << 1)) * 10;
            }
        }
    }
    
    /**
     * Draws the stage and then the overlays: flash, score and best, lives and bombs, blink image,
     * boss bar, the banner for `stageState` and the cleared screen. It also advances `flashPhase`,
     * the blink timer, state 2 and the scrolling end text, so these step once per paint and not in
     * `update`.
     */
    public void paint(final Graphics graphics) {
        // In the mode 3 boss fight, the screen is first filled with black, so any area no layer
        // covers shows black.
        if (GameFlags.getMode() == 3 && bossActive) {
            graphics.setColor(0);
            graphics.fillRect(0, 0, 176, 208);
        }
        stage.paint(graphics, 0, 0);
        switch (flashPhase) {
            case 1: {
                flashPhase = 2;
                break;
            }
            case 2: {
                graphics.drawImage(ResourceBank.instance.spriteImage16, 0, 0, 0);
                flashPhase = 3;
                break;
            }
            case 3: {
                flashPhase = 4;
                break;
            }
            case 4: {
                graphics.drawImage(ResourceBank.instance.spriteImage16, 0, 0, 0);
                flashPhase = 0;
                break;
            }
        }
        // `scoreText` is rebuilt only when the score changes.
        if (lastScore != player.score) {
            lastScore = player.score;
            scoreText = Integer.toString(lastScore);
        }
        int j = scoreText.length() - 1;
        labelSprite.setFrame(0);
        labelSprite.setPosition(1, 3);
        labelSprite.paint(graphics);
        // Draws 7 right-aligned digits ending at x 51. For score 1234, `j` is 3: i = 3 to 0 draw
        // '1' to '4' at x 33 to 51, and i = 6 to 4 draw frame 0 at x 15 to 27. A score longer than
        // 7 digits shows only its last 7.
        for (int i = 6; i >= 0; --i) {
            if (i <= j) {
                // Turns one digit character into the frame number of that digit.
                digitSprite.setFrame(Integer.parseInt(new StringBuffer().append("").append(scoreText.charAt(j - i)).toString()));
            }
            else {
                digitSprite.setFrame(0);
            }
            digitSprite.setPosition(51 - 6 * i, 3);
            digitSprite.paint(graphics);
        }
        // Shows the player's score once it beats the top `ranking` entry, and that entry's score
        // otherwise.
        if (GameState.getInstance().ranking[0].score < player.score) {
            if (displayedScore != player.score) {
                displayedScore = player.score;
                bestText = Integer.toString(lastScore);
            }
        }
        else if (displayedScore != GameState.getInstance().ranking[0].score) {
            displayedScore = GameState.getInstance().ranking[0].score;
            bestText = Integer.toString(displayedScore);
        }
        j = bestText.length() - 1;
        labelSprite.setFrame(1);
        labelSprite.setPosition(117, 3);
        labelSprite.paint(graphics);
        for (int i = 6; i >= 0; --i) {
            if (i <= j) {
                digitSprite.setFrame(Integer.parseInt(new StringBuffer().append("").append(bestText.charAt(j - i)).toString()));
            }
            else {
                digitSprite.setFrame(0);
            }
            // Right-aligned at x 167, in the same way as the score.
            digitSprite.setPosition(167 - 6 * i, 3);
            digitSprite.paint(graphics);
        }
        if ((player.flags & 0x8000) != 0x0) {
            bombIcon.setFrame(0);
        }
        else {
            bombIcon.setFrame(1);
        }
        // At most 5 icons are drawn, 14 pixels apart starting at x 3, however many lives remain.
        if (player.lives <= 5) {
            for (j = 0; j < player.lives; ++j) {
                bombIcon.setPosition(j * 14 + 3, 12);
                bombIcon.paint(graphics);
            }
        }
        else {
            for (j = 0; j < 5; ++j) {
                bombIcon.setPosition(j * 14 + 3, 12);
                bombIcon.paint(graphics);
            }
        }
        // The bomb count shows only while playing: 0 while the player is dead and 9 for any count
        // above 9.
        if (stageState == 0 && !cleared) {
            graphics.drawRegion(ResourceBank.instance.spriteImage01, 76, 0, 19, 15, 0, 3, 190, 0);
            digitSprite.setPosition(23, 193);
            if (player.dead) {
                digitSprite.setFrame(0);
            }
            else if (player.bombs > 9) {
                digitSprite.setFrame(9);
            }
            else {
                digitSprite.setFrame(player.bombs);
            }
            digitSprite.paint(graphics);
        }
        if (!GameFlags.isPaused() && showBlink) {
            // The image toggles every 2 paints and the blink ends after 30 paints. It is skipped
            // while `GameFlags.isPaused()`.
            ++blinkTimer;
            if (blinkTimer % 2 == 0) {
                blinkOn = !blinkOn;
            }
            if (blinkOn) {
                graphics.drawImage(ResourceBank.instance.spriteImage11, 88, 104, 3);
            }
            if (blinkTimer >= 30) {
                showBlink = false;
                blinkTimer = 0;
                blinkOn = false;
            }
        }
        if (bossActive) {
            graphics.drawImage(ResourceBank.instance.spriteImage09, 34, 193, 20);
            // Scales health to 35 segments with integer division: 50 of 200 gives 1750 / 200 = 8.
            // A living boss always shows at least one segment; 3 of 200 gives 0, which is raised
            // to 1.
            bossBarLength = boss.health * 35 / boss.maxLife;
            if (bossBarLength <= 0 && boss.health > 0) {
                bossBarLength = 1;
            }
            for (j = 0; j < bossBarLength; ++j) {
                graphics.drawImage(ResourceBank.instance.spriteImage08, j * 3 + 36, 195, 20);
            }
        }
        if (stageState != 0) {
            switch (stageState) {
                // State 1 draws the out-of-lives banner and one 18 by 15 icon near each bottom
                // corner.
                case 1: {
                    graphics.drawRegion(ResourceBank.instance.spriteImage13, 307, 0, 55, 9, 0, 88, 104, 3);
                    graphics.drawRegion(ResourceBank.instance.spriteImage20, 54, 0, 18, 15, 0, 12, 197, 3);
                    graphics.drawRegion(ResourceBank.instance.spriteImage20, 72, 0, 18, 15, 0, 164, 197, 3);
                    break;
                }
                case 2: {
                    // This state advances during painting. The defeat banner shows for 200 ticks,
                    // then every visible `Pickup` is cleared and state 4 (results) begins.
                    if (stateStartTime + 200 > GameFlags.getTicks()) {
                        digitSprite.setPosition(85, 104);
                        graphics.drawRegion(ResourceBank.instance.spriteImage13, 217, 0, 30, 9, 0, 48, 104, 20);
                        digitSprite.setFrame(GameFlags.getMode() + 1);
                        digitSprite.paint(graphics);
                        graphics.drawRegion(ResourceBank.instance.spriteImage13, 278, 0, 29, 9, 0, 98, 104, 20);
                        break;
                    }
                    for (int i = 0; i < pickups.length; ++i) {
                        if (pickups[i].isVisible()) {
                            pickups[i].lifetime = 0;
                            pickups[i].setVisible(false);
                        }
                    }
                    stageState = 4;
                    break;
                }
                case 4: {
                    graphics.drawImage(ResourceBank.instance.spriteImage25, 88, 104, 3);
                    gameData.textPainter.setFontSize(0);
                    labelSprite.setPosition(83, 62);
                    labelSprite.setFrame(0);
                    labelSprite.paint(graphics);
                    // The bonus count is combo plus twice hits, the same sum that `update`
                    // multiplies by 10 on confirmation.
                    j = player.combo + player.hits * 2;
                    // `bonusText` is empty only on the first state 4 paint after `loadStage`, so
                    // the prize is granted once. A count of 15 or more adds a life, 10 to 14 adds
                    // a bomb, 5 to 9 adds 100 points, and below 5 adds nothing.
                    if (bonusText == null || bonusText.length() <= 0) {
                        if (j >= 15) {
                            bonusText = "一条命";
                            ++player.lives;
                        }
                        else if (j >= 10) {
                            bonusText = "1 炸弹";
                            ++player.bombs;
                        }
                        else if (j >= 5) {
                            bonusText = "100 硬币";
                            player.score += 100;
                        }
                        else {
                            bonusText = "空";
                        }
                    }
                    gameData.textPainter.drawText(graphics, new StringBuffer().append("得分: ").append(player.score).toString(), 53, 77, 0);
                    gameData.textPainter.drawText(graphics, new StringBuffer().append("硬币 x ").append(j).toString(), 53, 90, 0);
                    // The total adds the same j * 10 that confirmation banks, so it previews the
                    // final score.
                    gameData.textPainter.drawText(graphics, new StringBuffer().append("总数: ").append(player.score + j * 10).toString(), 53, 103, 0);
                    gameData.textPainter.drawText(graphics, "奖品 ：", 70, 116, 0);
                    gameData.textPainter.drawText(graphics, bonusText, 88, 129, 17);
                    // The icon appears at the same 250-tick mark from which `update` accepts
                    // confirmation.
                    if (stateStartTime + 250 <= GameFlags.getTicks()) {
                        graphics.drawRegion(ResourceBank.instance.spriteImage20, 36, 0, 18, 15, 0, 12, 197, 3);
                        break;
                    }
                    break;
                }
            }
        }
        else if (GameFlags.getTicks() < 40 && !cleared) {
            digitSprite.setPosition(85, 104);
            graphics.drawRegion(ResourceBank.instance.spriteImage13, 217, 0, 30, 9, 0, 48, 104, 20);
            digitSprite.setFrame(GameFlags.getMode() + 1);
            digitSprite.paint(graphics);
            graphics.drawRegion(ResourceBank.instance.spriteImage13, 247, 0, 31, 9, 0, 98, 104, 20);
        }
        else if (player.dead) {
            graphics.drawRegion(ResourceBank.instance.spriteImage13, 307, 0, 55, 9, 0, 88, 104, 3);
            graphics.drawRegion(ResourceBank.instance.spriteImage20, 72, 0, 18, 15, 0, 164, 197, 3);
        }
        if (cleared) {
            // Alternates between 2 and 3 on each paint, giving a two-frame player animation; bit
            // 0x4000 selects frames 23 and 24 instead.
            if (resultTime != 2) {
                resultTime = 2;
            }
            else {
                resultTime = 3;
            }
            if ((player.flags & 0x4000) != 0x0) {
                player.setFrame(resultTime + 21);
            }
            else {
                player.setFrame(resultTime);
            }
            player.setPosition(70, 90);
            player.paint(graphics);
            gameData.textPainter.drawText(graphics, "    你很幸运，我的朋友", 10, mapColumn, 0);
            gameData.textPainter.drawText(graphics, "    你已经完成了这次", 10, mapColumn + 12, 0);
            gameData.textPainter.drawText(graphics, "    艰巨的任务。", 10, mapColumn + 24, 0);
            gameData.textPainter.drawText(graphics, "    恭喜你，你成功了!", 10, mapColumn + 36, 0);
            gameData.textPainter.drawText(graphics, " ", 10, mapColumn + 48, 0);
            gameData.textPainter.drawText(graphics, "    此游戏为试玩版", 10, mapColumn + 60, 0);
            gameData.textPainter.drawText(graphics, "    只拿出部分精彩", 10, mapColumn + 72, 0);
            gameData.textPainter.drawText(graphics, "    关卡，与您共享", 10, mapColumn + 84, 0);
            gameData.textPainter.drawText(graphics, "    此游戏正式版请到", 10, mapColumn + 96, 0);
            gameData.textPainter.drawText(graphics, "   中国移动百宝箱下载", 10, mapColumn + 108, 0);
            // Moves the text up one pixel on each even `GameFlags.getElapsed()` value and stops
            // once its top reaches 55.
            if (mapColumn > 55 && GameFlags.getElapsed() % 2 == 0) {
                --mapColumn;
            }
            graphics.drawRegion(ResourceBank.instance.spriteImage20, 36, 0, 18, 15, 0, 12, 197, 3);
        }
    }
    
    /**
     * Spawns a pickup at (x, y) once the drop meter has run out, then chooses the type of the next
     * drop.
     */
    public void dropPickup(int x, int y) {
        // Kills subtract the victim's `scoreValue` from `dropMeter`, and a drop spawns once it
        // reaches 0, after which it is refilled by 150. Example with scoreValue 100: 150 goes to 50
        // with no drop, then to -50, which drops and leaves 100.
        if (dropMeter <= 0) {
            dropMeter += 150;
            pickups[pickupCursor].spawn(pickupType, 52, -3, x, y);
            // `pickupCursor` is a ring over the `pickupPoolSize` slots, so the oldest drop is reused
            // first.
            ++pickupCursor;
            if (pickupCursor == pickupPoolSize) {
                pickupCursor = 0;
            }
            // Outside a boss fight, types cycle 4004, 4003, 4006, 4005, 4011 and back to 4004, and
            // 4010 or any other type goes to 4004. A stage's first three drops are therefore 4004,
            // 4003 and 4006.
            if (!bossActive) {
                switch (pickupType) {
                    case 4003: {
                        pickupType = 4006;
                        break;
                    }
                    case 4004: {
                        pickupType = 4003;
                        break;
                    }
                    case 4005: {
                        pickupType = 4011;
                        break;
                    }
                    case 4006: {
                        pickupType = 4005;
                        break;
                    }
                    case 4010: {
                        pickupType = 4004;
                        break;
                    }
                    case 4011: {
                        pickupType = 4004;
                        break;
                    }
                    default: {
                        pickupType = 4004;
                        break;
                    }
                }
            }
            else {
                // During a boss fight, drops alternate between 4003 and 4006, and any other type
                // switches to 4003.
                switch (pickupType) {
                    case 4003: {
                        pickupType = 4006;
                        break;
                    }
                    case 4006: {
                        pickupType = 4003;
                        break;
                    }
                    default: {
                        pickupType = 4003;
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Advances the camera for the current mode and moves the parallax layers. Each branch shifts
     * its layers against `scrollX` and snaps them back to `scrollX` on a fixed period, so they
     * never drift far from the view.
     */
    private void scrollWorld() {
        for (int i = 0; i < 10; ++i) {
            if (hitEffects[i].isVisible()) {
                GameScene.stage.remove(hitEffects[i]);
                hitEffects[i].setVisible(false);
            }
        }
        // Last frame's hit effects are removed first. `effectCount` restarts at 0, and a frame with
        // more hits than the 10 `hitEffects` reuses them from the first.
        effectCount = 0;
        switch (GameFlags.getMode()) {
            case 1: {
                ++scrollX;
                // The background stays fixed in the world between snaps. By frame 384 the view has
                // moved 384 pixels along it, and the snap returns it to the view's left edge.
                if (scrollX % 384 == 0) {
                    backLayer.setPosition(scrollX, 0);
                }
                stage.setRegion(scrollX, 0, 176, 208);
                // Moving the block 1 pixel along with the 1-pixel camera step keeps it at a fixed
                // screen position.
                midLayer.translate(1, 0);
                break;
            }
            case 2: {
                if (!bossActive) {
                    ++scrollX;
                    if (scrollX % 384 == 0) {
                        backLayer.setPosition(scrollX, 0);
                    }
                    stage.setRegion(scrollX, 0, 176, 208);
                    // Camera +1 and layer -1 move the map 2 screen pixels per frame.
                    mapLayer.move(-1, 0);
                    // Finds the column under screen x 200, just past the 176-pixel view. After 30
                    // frames the layer is at -30 and `scrollX` is 30, giving (30 + 30 + 200) / 24
                    // = 10. An empty top cell there starts streaming.
                    int mapTileX = (Math.abs(mapLayer.getX()) + scrollX + 200) / 24;
                    if (mapLayer.getCell(mapTileX, 0) <= 0) {
                        // clear the column that left the screen and stream in the next one
                        int lastRow = mapData[0].length - 1;
                        for (int j = lastRow; j >= 0; --j) {
                            mapLayer.setCell(mapColumn - 10, lastRow - j, 0);
                        }
                        for (int j = lastRow; j >= 0; --j) {
                            mapLayer.setCell(mapColumn, lastRow - j, mapData[mapColumn][j]);
                        }
                        ++mapColumn;
                    }
                    break;
                }
                // With a boss active the scroll stops: there is no camera step and
                // `PlayerShip.scrollX` becomes 0.
                PlayerShip.scrollX = 0;
                scrollMode = 0;
                break;
            }
            case 3: {
                // At full speed, camera +2 and layer -8 give 10 screen pixels per frame; outside a
                // boss fight the scroll stops in state 1.
                if (!bossActive && stageState != 1) {
                    scrollX += 2;
                    if (scrollX % 24 == 0) {
                        backLayer.setPosition(scrollX, 20);
                    }
                    stage.setRegion(scrollX, 0, 176, 208);
                    mapLayer.move(-8, 0);
                    int mapTileX = (Math.abs(mapLayer.getX()) + scrollX + 200) / 24;
                    if (mapLayer.getCell(mapTileX, 0) <= 0) {
                        int lastRow = mapData[0].length - 1;
                        for (int j = lastRow; j >= 0; --j) {
                            mapLayer.setCell(mapColumn - 10, lastRow - j, 0);
                        }
                        for (int j = lastRow; j >= 0; --j) {
                            mapLayer.setCell(mapColumn, lastRow - j, mapData[mapColumn][j]);
                        }
                        ++mapColumn;
                    }
                    break;
                }
                // During the boss's first 37 `timer` steps the scroll continues at half speed. At
                // 37 `PlayerShip.scrollX` drops to 0 and the view holds.
                if (bossActive && boss.timer < 37) {
                    ++scrollX;
                    if (scrollX % 24 == 0) {
                        backLayer.setPosition(scrollX, 20);
                    }
                    stage.setRegion(scrollX, 0, 176, 208);
                    // Camera +1 and layer -4 give 5 screen pixels per frame, half the full-speed
                    // 10.
                    mapLayer.move(-4, 0);
                    int mapTileX = (Math.abs(mapLayer.getX()) + scrollX + 200) / 24;
                    if (mapLayer.getCell(mapTileX, 0) <= 0) {
                        int lastRow = mapData[0].length - 1;
                        for (int j = lastRow; j >= 0; --j) {
                            mapLayer.setCell(mapColumn - 10, lastRow - j, 0);
                        }
                        for (int j = lastRow; j >= 0; --j) {
                            mapLayer.setCell(mapColumn, lastRow - j, mapData[mapColumn][j]);
                        }
                        ++mapColumn;
                    }
                    PlayerShip.scrollX = 1;
                    break;
                }
                if (bossActive && boss.timer == 37) {
                    PlayerShip.scrollX = 0;
                    break;
                }
                break;
            }
            case 4: {
                ++scrollX;
                // The background snaps every 96 frames, the map every 192 frames (576 screen
                // pixels at 3 per frame) and the near strip every 3 frames; the near strip moves
                // 10 screen pixels per frame.
                if (scrollX % 96 == 0) {
                    backLayer.setPosition(scrollX, 0);
                }
                if (scrollX % 192 == 0) {
                    mapLayer.setPosition(scrollX, 136);
                }
                if (scrollX % 3 == 0) {
                    nearLayer.setPosition(scrollX, 184);
                }
                stage.setRegion(scrollX, 0, 176, 208);
                mapLayer.move(-2, 0);
                nearLayer.translate(-9, 0);
                break;
            }
            case 5: {
                // Camera +2 and map -1 move the map 3 screen pixels per frame, and both layers
                // snap every 72 frames.
                scrollX += 2;
                if (scrollX % 144 == 0) {
                    groundLayer.setPosition(scrollX, 8);
                    mapLayer.setPosition(scrollX, -4);
                }
                stage.setRegion(scrollX, 0, 176, 208);
                mapLayer.move(-1, 0);
                break;
            }
            case 6: {
                ++scrollX;
                // The map moves 3 and the clouds 10 screen pixels per frame, and all three layers
                // snap every 192 frames.
                if (scrollX % 192 == 0) {
                    groundLayer.setPosition(scrollX, -4);
                    mapLayer.setPosition(scrollX, 8);
                    cloudLayer.setPosition(scrollX, -4);
                }
                stage.setRegion(scrollX, 0, 176, 208);
                mapLayer.move(-2, 0);
                cloudLayer.move(-9, 0);
                break;
            }
            case 7: {
                // In this vertical mode the camera rises 2 per frame and the map falls 9, giving
                // 11 screen pixels per frame, and the layers snap every 120 frames.
                scrollX -= 2;
                if (scrollX % 240 == 0) {
                    groundLayer.setPosition(12, scrollX);
                    mapLayer.setPosition(-8, scrollX - 1080);
                }
                // The view's top is at `scrollX + 240`, as in `loadStage`.
                stage.setRegion(0, scrollX + 240, 176, 208);
                mapLayer.move(0, 9);
                break;
            }
            default: {
                // The back layer moves 1 screen pixel per frame, mid 2, near 3 and front 10, so
                // nearer layers pass faster. They snap every 384, 24, 24 and 5 frames
                // respectively.
                ++scrollX;
                if (scrollX % 384 == 0) {
                    backLayer.setPosition(scrollX, 0);
                }
                if (scrollX % 24 == 0) {
                    midLayer.setPosition(scrollX, 150);
                    nearLayer.setPosition(scrollX, 162);
                }
                if (scrollX % 5 == 0) {
                    frontLayer.setPosition(scrollX, 179);
                }
                stage.setRegion(scrollX, 0, 176, 208);
                midLayer.translate(-1, 0);
                nearLayer.translate(-2, 0);
                frontLayer.translate(-9, 0);
                break;
            }
        }
    }
    
    /**
     * A dead player is not updated. In state 1 the player's bullets are hidden each frame instead.
     */
    private void updatePlayer() {
        if (stageState != 1) {
            if (!player.dead) {
                player.update();
            }
        }
        else {
            player.hideBullets();
        }
    }
    
    /**
     * Consumes every script row whose tick equals the current `GameFlags.getTicks()`, and spawns
     * nothing outside state 0. Rows must be sorted by tick, because only exact matches are taken,
     * so a row whose tick has already passed holds back every row after it.
     */
    private void runSpawnScript() {
        if (spawnScript.length > scriptIndex && stageState == 0) {
            // each entry: [tick, kind, arg, x, y]
            while (GameFlags.getTicks() == spawnScript[scriptIndex][0]) {
                int[] spawnEntry = spawnScript[scriptIndex];
                // In mode 2, a kind equal to `Missile.nextId` launches the next obstacle, and this
                // test comes before all the other kinds.
                if (GameFlags.getMode() == 2 && spawnEntry[1] == Missile.nextId) {
                    obstacles[obstacleCursor].launch(spawnEntry[1], spawnEntry[2], 0, spawnEntry[4]);
                    ++obstacleCursor;
                    if (obstacleCursor == 42) {
                        obstacleCursor = 0;
                    }
                }
                else if (spawnEntry[1] == 2000) {
                    hitEffects[effectCount].setPosition(spawnEntry[3] + scrollX, spawnEntry[4]);
                    GameScene.stage.insert(hitEffects[effectCount], 2);
                    hitEffects[effectCount].setVisible(true);
                    effectCount = (effectCount + 1) % hitEffects.length;
                }
                else {
                    // Kinds below 4000 (other than 2000) configure a free enemy slot with kind,
                    // arg, x and y.
                    if (spawnEntry[1] < 4000) {
                        int idx = nextEnemySlot();
                        enemies[idx].configure(spawnEntry[1], spawnEntry[2], spawnEntry[3], spawnEntry[4]);
                    }
                    else if (spawnEntry[1] < 8000) {
                        // Pickups enter at the right edge of the 176-pixel view, at world x
                        // `scrollX + 176`.
                        pickups[pickupCursor].spawn(spawnEntry[1], spawnEntry[2], spawnEntry[3], scrollX + 176, spawnEntry[4]);
                        ++pickupCursor;
                        if (pickupCursor == pickupPoolSize) {
                            pickupCursor = 0;
                        }
                    }
                    else if (spawnEntry[1] < 10000) {
                        // The boss kinds differ mainly in their x offset from the camera. Kind
                        // 8008 is placed for the vertical mode, at x 226 and at a y measured from
                        // the view's top `scrollX + 240`.
                        switch (spawnEntry[1]) {
                            case 8001: {
                                try {
                                    boss.setup(8001, true);
                                    boss.placeAt(scrollX + 226, spawnEntry[4]);
                                }
                                catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                bossActive = true;
                                break;
                            }
                            case 8002: {
                                boss.setup(8002, true);
                                boss.placeAt(scrollX + 226, spawnEntry[4]);
                                bossActive = true;
                                break;
                            }
                            case 8003: {
                                boss.setup(8003, true);
                                boss.placeAt(scrollX + 226, spawnEntry[4]);
                                bossActive = true;
                                break;
                            }
                            case 8004: {
                                boss.setup(8004, true);
                                boss.placeAt(scrollX + 176, spawnEntry[4]);
                                bossActive = true;
                                break;
                            }
                            case 8005: {
                                boss.setup(8005, true);
                                boss.placeAt(scrollX + 186, spawnEntry[4]);
                                bossActive = true;
                                break;
                            }
                            case 8006: {
                                boss.setup(8006, true);
                                boss.placeAt(scrollX + 106, spawnEntry[4]);
                                bossActive = true;
                                break;
                            }
                            case 8007: {
                                boss.setup(8007, true);
                                boss.placeAt(scrollX + 226, spawnEntry[4]);
                                bossActive = true;
                                break;
                            }
                            case 8008: {
                                boss.setup(8008, true);
                                boss.placeAt(226, scrollX + spawnEntry[4] + 240);
                                bossActive = true;
                                break;
                            }
                            // Kinds 8010 to 8012 set up the boss with false and leave `bossActive`
                            // off, so the script keeps running while `update` still updates the
                            // visible boss.
                            case 8010: {
                                boss.setup(8010, false);
                                boss.placeAt(scrollX + 100, spawnEntry[4]);
                                break;
                            }
                            case 8011: {
                                boss.setup(8011, false);
                                boss.placeAt(scrollX + 100, spawnEntry[4]);
                                break;
                            }
                            case 8012: {
                                boss.setup(8012, false);
                                boss.placeAt(scrollX + 100, spawnEntry[4]);
                                break;
                            }
                        }
                    }
                    else {
                        // Kinds of 10000 and above start the blink image in `paint`.
                        showBlink = true;
                    }
                }
                ++scriptIndex;
                // Stops at the end of the script; on later frames the outer test then skips the
                // loop.
                if (scriptIndex >= spawnScript.length) {
                    break;
                }
            }
        }
    }
    
    /**
     * Applies only the player's bullet hits to one enemy, with no body contact; `updateSprites`
     * uses it outside state 0 for type 110 in mode 5. A killing hit adds `scoreValue` to the
     * score, drains it from the drop meter and may drop a pickup.
     */
    private void playerShotsEnemy(PlayerShip player, EnemySprite sprite) {
        Bullet bullet = null;
        for (int i = 0; i < 16; ++i) {
            bullet = player.bullets[i];
            // Types 7 and 71 cannot be damaged by bullets, and an enemy at 0 `hp` is skipped.
            if (sprite.hp > 0 && bullet.isVisible() && sprite.type != 7 && sprite.type != 71 && bullet.collidesWith(sprite, false)) {
                if (GameFlags.isEffectsOn()) {
                    SoundManager.instance.playSound(1);
                }
                bullet.life = -1;
                // Types above 8 get effect frame 1, and all others get frame 0.
                if (sprite.type > 8) {
                    hitEffects[effectCount].setFrame(1);
                }
                else {
                    hitEffects[effectCount].setFrame(0);
                }
                sprite.hp -= bullet.damage;
                if (sprite.hp <= 0) {
                    sprite.hp = 0;
                    player.score += sprite.scoreValue;
                    dropMeter -= sprite.scoreValue;
                    dropPickup(sprite.getX(), sprite.getY());
                }
                // The enemy shows its `deathFrame` after every hit, whether or not the hit kills
                // it.
                sprite.setFrame(sprite.deathFrame);
                hitEffects[effectCount].setPosition(bullet.getX() - 10, bullet.getY() - 10);
                stage.insert(hitEffects[effectCount], 2);
                hitEffects[effectCount].setVisible(true);
                effectCount = (effectCount + 1) % hitEffects.length;
            }
        }
    }
    
    /**
     * Updates every visible enemy, mode 2 obstacle and enemy shot. Player collisions are tested
     * only in state 0 and only while the player is alive, except for type 110 in mode 5, which
     * still takes bullet hits outside state 0.
     */
    private void updateSprites() {
        EnemySprite enemySprite = null;
        for (int i = 0; i < 20; ++i) {
            enemySprite = enemies[i];
            if (enemySprite.isVisible()) {
                enemySprite.update();
                if (stageState == 0) {
                    if (!player.dead) {
                        collideEnemy(player, enemySprite);
                    }
                }
                else if (GameFlags.getMode() == 5 && enemySprite.type == 110 && !player.dead) {
                    playerShotsEnemy(player, enemySprite);
                }
            }
        }
        if (GameFlags.getMode() == 2) {
            Missile missile = null;
            for (int j = 0; j < 42; ++j) {
                missile = obstacles[j];
                if (missile.isVisible()) {
                    missile.tick();
                    if (stageState == 0) {
                        if (!player.dead) {
                            collideObstacle(player, missile);
                        }
                    }
                }
            }
        }
        Bullet enemyShot = null;        
        for (int j = 0; j < 50; ++j) {
            enemyShot = enemyShots[j];
            if (enemyShot.isVisible()) {
                enemyShot.update();
                if (stageState == 0 && player.collidesWith(enemyShot, false)) {
                    killPlayer(player);
                    // A type 35 shot stays alive after hitting the player; any other type gets
                    // `life` 0.
                    if (enemyShot.type != 35) {
                        enemyShot.life = 0;
                    }
                }
            }
        }
    }
 
    /**
     * A boss update error is printed and the frame continues. Collision runs only in state 0, with
     * a living boss and a living player.
     */
    private void updateBoss() {
        try {
            boss.update();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        if (stageState == 0) {
            if (boss.health > 0) {
                if (!player.dead) {
                    playerHitsBoss(player);
                }
            }
        }
    }
    
    private void updatePickups() {
        Pickup pickup = null;
        for (int i = 0; i < pickupPoolSize; ++i) {
            pickup = pickups[i];
            if (pickup.isVisible()) {
                // In mode 3 with no boss, `Pickup`s freeze once the player is out (state 1).
                // In state 1 they can never be collected.
                if (stageState != 1 || GameFlags.getMode() != 3 || bossActive) {
                    pickup.update();
                }
                if (stageState != 1) {
                    collectPickup(player, pickup);
                }
            }
        }
    }
    
    /**
     * Handles one hit on the player. With bit 0x1000 or 0x200 set the hit is ignored, and bit
     * 0x2000 absorbs a single hit. Only a hit that no flag stops reaches `loseLife`.
     */
    private void killPlayer(PlayerShip player2) {
        if ((player2.flags & 0x1000) == 0x0 && (player2.flags & 0x200) == 0x0) {
            if ((player2.flags & 0x400) != 0x0) {
                // 0xFFFFFB9F clears bits 0x400, 0x40 and 0x20 together, so while 0x400 is set a
                // hit consumes those bits instead of reaching `loseLife`.
                player2.flags &= 0xFFFFFB9F;
            }
            else if ((player2.flags & 0x2000) != 0x0) {
                // Clears only bit 0x2000, the bit that pickup 4006 sets, so that pickup absorbs
                // exactly one hit.
                player2.flags &= 0xFFFFDFFF;
            }
            else {
                player2.loseLife();
                // Lives are read after `loseLife()`. The player is removed and state 1 is
                // entered only once `lives` is below 0.
                if (player.lives < 0) {
                    if (GameFlags.isEffectsOn()) {
                        SoundManager.instance.playEffectOne();
                    }
                    player.dead = true;
                    player.setVisible(false);
                    player.hideBullets();
                    player.clearCounters();
                    stageState = 1;
                }
            }
        }
    }
    
    /**
     * When the player's body is clear of the boss, or bit 0x1000 is set, or the boss has no health
     * left, each visible bullet is offered to `boss.takeHit`, and a true result counts as a hit.
     * Body contact with a living boss while bit 0x1000 is clear calls `killPlayer` instead.
     */
    private void playerHitsBoss(PlayerShip player) {
        if (!player.dead) {
            if ((player.flags & 0x1000) != 0x0 || boss.health <= 0 || !boss.checkCollision(player)) {
                for (int i = 0; i < 16; ++i) {
                    if (boss.health > 0 && player.bullets[i].isVisible() && boss.takeHit(player.bullets[i])) {
                        hitEffects[effectCount].setFrame(1);
                        // Defeat: the boss's `scoreValue` is added to the score and drained from
                        // the drop meter, and state 2 is stamped with the current tick for the
                        // 200-tick banner.
                        if (boss.health <= 0) {
                            boss.health = 0;
                            player.score += boss.scoreValue;
                            dropMeter -= boss.scoreValue;
                            stageState = 2;
                            stateStartTime = GameFlags.getTicks();
                            if (GameFlags.isEffectsOn()) {
                                SoundManager.instance.playEffectTwo();
                            }
                        }
                        // Boss hit effects go at the bullet position, without the -10 offset used
                        // for enemies.
                        hitEffects[effectCount].setPosition(player.bullets[i].getX(), player.bullets[i].getY());
                        stage.insert(hitEffects[effectCount], 2);
                        hitEffects[effectCount].setVisible(true);
                        effectCount = (effectCount + 1) % hitEffects.length;
                    }
                }
            }
            else if (boss.health <= 0) {
                boss.health = 0;
                player.score += boss.scoreValue;
                dropMeter -= boss.scoreValue;
                stageState = 2;
                stateStartTime = GameFlags.getTicks();
                if (GameFlags.isEffectsOn()) {
                    SoundManager.instance.playEffectTwo();
                }
            }
            else {
                killPlayer(player);
            }
        }
    }
    
    /**
     * Resolves one mode 2 obstacle against the player's body and bullets. Body contact while bit
     * 0x1000 is clear wears the obstacle down in 80-hp steps and calls `killPlayer`; otherwise
     * each of the 16 bullets can hit it. An obstacle's `damage` is what a kill adds to the score
     * and drains from the drop meter.
     */
    private void collideObstacle(PlayerShip player2, Missile missile) {
        if (player2.dead) {
            return;
        }
        for (int i = 0; i < 16; ++i) {
            if ((player2.flags & 0x1000) == 0x0 && missile.hp > 0 && player2.collidesWith(missile, false)) {
                missile.hp -= 80;
                if (missile.hp <= 0) {
                    missile.hp = 0;
                    player2.score += missile.damage;
                    dropMeter -= missile.damage;
                    dropPickup(missile.getX(), missile.getY());
                }
                killPlayer(player2);
            }
            else {
                if (missile.hp > 0 && player2.bullets[i].isVisible() && player2.bullets[i].collidesWith(missile, false)) {
                    player2.bullets[i].life = -1;
                    hitEffects[effectCount].setFrame(0);
                    missile.hp -= player2.bullets[i].damage;
                    if (missile.hp <= 0) {
                        missile.hp = 0;
                        player2.score += missile.damage;
                        dropMeter -= missile.damage;
                        dropPickup(missile.getX(), missile.getY());
                    }
                    hitEffects[effectCount].setPosition(player2.bullets[i].getX() - 10, player2.bullets[i].getY() - 10);
                    stage.insert(hitEffects[effectCount], 2);
                    hitEffects[effectCount].setVisible(true);
                    effectCount = (effectCount + 1) % hitEffects.length;
                }
            }
        }
    }
    
    /**
     * Body contact (not type 15, and bit 0x1000 clear) takes 80 hp from the enemy unless its type
     * is 6, 61, 7 or 71, and calls `killPlayer` in every case. Without contact, each of the 16
     * bullets is tested, and bullets never damage types 7 and 71. For example, an enemy with 100
     * hp touched by the player drops to 20, and the player takes a hit.
     */
    private void collideEnemy(PlayerShip player2, EnemySprite sprite) {
        if (player2.dead) {
            return;
        }
        if ((player2.flags & 0x1000) == 0x0 && sprite.hp > 0 && sprite.type != 15 && player2.collidesWith(sprite, false)) {
            if (sprite.type != 6 && sprite.type != 61 && sprite.type != 7 && sprite.type != 71) {
                if (GameFlags.isEffectsOn()) {
                    SoundManager.instance.playSound(1);
                }
                sprite.hp -= 80;
                if (sprite.hp <= 0) {
                    sprite.hp = 0;
                    player2.score += sprite.scoreValue;
                    dropMeter -= sprite.scoreValue;
                    dropPickup(sprite.getX(), sprite.getY());
                }
            }
            killPlayer(player2);
        }
        else {
            for (int i = 0; i < 16; ++i) {
                Bullet bullet = player2.bullets[i];
                if (sprite.hp > 0 && bullet.isVisible() && sprite.type != 7 && sprite.type != 71 && bullet.collidesWith(sprite, false)) {
                    if (GameFlags.isEffectsOn()) {
                        SoundManager.instance.playSound(1);
                    }
                    bullet.life = -1;
                    if (sprite.type > 8) {
                        hitEffects[effectCount].setFrame(1);
                    }
                    else {
                        hitEffects[effectCount].setFrame(0);
                    }
                    sprite.hp -= bullet.damage;
                    if (sprite.hp <= 0) {
                        sprite.hp = 0;
                        player2.score += sprite.scoreValue;
                        dropMeter -= sprite.scoreValue;
                        dropPickup(sprite.getX(), sprite.getY());
                    }
                    sprite.setFrame(sprite.deathFrame);
                    hitEffects[effectCount].setPosition(bullet.getX() - 10, bullet.getY() - 10);
                    stage.insert(hitEffects[effectCount], 2);
                    hitEffects[effectCount].setVisible(true);
                    effectCount = (effectCount + 1) % hitEffects.length;
                }
            }
        }
    }
    
    /**
     * Collects a touched pickup once its `lifetime` exceeds 4. Setting `lifetime` to 3 drops it
     * below that threshold, so the same pickup cannot be collected again. Every type adds its
     * `scoreValue`, and then the type selects the effect.
     */
    private void collectPickup(PlayerShip player2, Pickup pickup) {
        if (player2.dead) {
            return;
        }
        if (pickup.lifetime > 4 && player2.collidesWith(pickup, false)) {
            if (GameFlags.isEffectsOn()) {
                SoundManager.instance.playSound(0);
            }
            pickup.lifetime = 3;
            player2.score += pickup.scoreValue;
            switch (pickup.type) {
                case 4003: {
                    player2.levelUp();
                    break;
                }
                case 4004: {
                    // Pickups cap bombs at 5, while the results bonus can raise them further.
                    if (player2.bombs < 5) {
                        ++player2.bombs;
                    }
                    break;
                }
                case 4005: {
                    ++player2.lives;
                    break;
                }
                case 4006: {
                    player2.flags |= 0x2000;
                    break;
                }
                case 4007: {
                    // 0xFFFFF11F clears bits 0x20, 0x40, 0x80, 0x200, 0x400 and 0x800 before a new
                    // combination is set, so types 4007, 4008 and 4009 replace one another, and
                    // each also sets `hitTimer` to 150.
                    player2.flags &= 0xFFFFF11F;
                    player2.flags |= 0x840;
                    player2.hitTimer = 150;
                    break;
                }
                case 4008: {
                    player2.flags &= 0xFFFFF11F;
                    player2.flags |= 0x820;
                    player2.hitTimer = 150;
                    break;
                }
                case 4009: {
                    player2.flags &= 0xFFFFF11F;
                    // This extra mask also clears 0x100, leaving only 0x200 of these bits, which
                    // makes `killPlayer` ignore hits.
                    player2.flags &= 0xFFFFF0FF;
                    player2.flags |= 0x200;
                    player2.hitTimer = 150;
                    break;
                }
                case 4010: {
                    ++player2.hits;
                    break;
                }
                case 4011: {
                    ++player2.combo;
                    break;
                }
            }
        }
    }
    
    /**
     * Moves to the next of the 50 enemy shot slots, wrapping 49 to 0, and returns it without
     * checking whether the slot is still in use. A slot last used by type 35 or 36 has its image
     * set back to `spriteImage42` at 14 by 12.
     */
    public int advanceShotCursor() {
        ++shotCursor;
        if (shotCursor == 50) {
            shotCursor = 0;
        }
        if (enemyShots[shotCursor].type == 35 || enemyShots[shotCursor].type == 36) {
            enemyShots[shotCursor].setImage(ResourceBank.instance.spriteImage42, 14, 12);
        }
        return shotCursor;
    }
    
    /**
     * Returns an enemy slot for `runSpawnScript`, starting from `enemyCursor`. With the cursor at
     * 18, slots 18 and 19 in use and slot 0 free, it moves to 19, wraps to 0 and returns 0, which
     * becomes the next starting point.
     */
    public int nextEnemySlot() {
        int i = 0;
        // Scans the 20 slots for an invisible one. If every slot is visible, the current slot is
        // returned anyway and `configure` overwrites a live enemy.
        while (enemies[enemyCursor].isVisible() && ++i < 20) {
            ++enemyCursor;
            if (enemyCursor >= 20) {
                enemyCursor = 0;
            }
        }
        // A slot last used by type 18, 14 or 15 gets the `spriteImage05` image at 40 by 35 before
        // reuse.
        if (enemies[enemyCursor].type == 18 || enemies[enemyCursor].type == 14 || enemies[enemyCursor].type == 15) {
            enemies[enemyCursor].setImage(ResourceBank.instance.spriteImage05, 40, 35);
        }
        return enemyCursor;
    }
}
