// Stand-in for DragonMineZ (a player's race and active forms).
package com.dragonminez.common.stats.character;

public class Character {
    private String raceName = "human", activeForm = "base", activeStackForm = "";

    public String getRaceName() { return raceName; }
    public void setRaceName(String race) { raceName = race; }
    public String getActiveForm() { return activeForm; }
    public void setActiveForm(String form) { activeForm = form; }
    public String getActiveStackForm() { return activeStackForm; }
    public void setActiveStackForm(String form) { activeStackForm = form; }
}
