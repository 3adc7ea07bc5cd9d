package unnamed;

public class GameState2
{
    private static GameState2 instance = null;
    
    public OptionsState options = new OptionsState();
    public SettingsState settings = new SettingsState();
    public LoadingState loading = new LoadingState();
 
    /**
     * Opens and loads each store in order. An exception skips the remaining stores and is only
     * printed.
     */
    private GameState2()
    {
        try
        {
            this.options.open();
            this.options.load();
            this.settings.open();
            this.settings.load();
            this.loading.open();
            this.loading.load();   
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }      
    }

    public static GameState2 getInstance()
    {
        if (instance == null)
        {
            instance = new GameState2();
        }
        
        return instance;
    }
}
