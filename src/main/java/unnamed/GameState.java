/*
 * Lazily created singleton holding state that pages share: the font renderer, the ranking table,
 * the selected character and several flags.
 */
package unnamed;

public class GameState {
    private static GameState instance;

    public FontRenderer textPainter;
    public HighScoreEntry[] ranking;
    public int highlightY;
    public boolean newShipPending;
    public int highestStage;
    public boolean dirty;
    public int selectedPlayer;
    public int scrollX;

    private GameState() {
        this.textPainter = FontRenderer.getInstance();
        // The slots start null and must be filled before any page reads their fields.
        this.ranking = new HighScoreEntry[7];
    }

    public static GameState getInstance() {
        if (instance == null) {
            instance = new GameState();
        }
        return instance;
    }
}
