/*
 * Creates one shared holder for the options, ranking and loading stores, and opens and loads each
 * of them in its constructor on the first getInstance call. Callers then reach the stores through
 * its public fields.
 */
package unnamed;

public class GameStores
{
    private static GameStores instance = null;
    
    public OptionsState options = new OptionsState();
    public RankingState ranking = new RankingState();
    public LoadingState loading = new LoadingState();
 
    /**
     * Opens and loads each store in order. An exception skips the remaining stores and is only
     * printed.
     */
    private GameStores()
    {
        try
        {
            this.options.open();
            this.options.load();
            this.ranking.open();
            this.ranking.load();
            this.loading.open();
            this.loading.load();   
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }      
    }

    public static GameStores getInstance()
    {
        if (instance == null)
        {
            // If the constructor hits an exception it still returns, so the partly loaded holder
            // is stored and the load is never tried again.
            instance = new GameStores();
        }
        
        return instance;
    }
}
