/*
 * Plain mutable pair of a player name and a score for one ranking row.
 */
package unnamed;

/**
 * One ranking row: GameState.ranking holds seven of them.
 */
public class HighScoreEntry {
    public String name;
    public int score;
}
