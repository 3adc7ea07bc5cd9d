/*
 * Holds the six Chinese labels shown on the startup menu.
 */
package unnamed;

public interface MenuText {
    // startup menu labels
    public static final String[] menuLabels = {
            "新游戏", "读取", "帮助", "排行榜", "设置", "关于"
    };
}
