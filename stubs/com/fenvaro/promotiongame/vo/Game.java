// Stand-in for the maker's game SDK value object (com.fenvaro.promotiongame.vo.Game), which can't
// be had: a game the page was tapped on; type 1 plays in landscape.
package com.fenvaro.promotiongame.vo;

import java.io.Serializable;

public class Game implements Serializable {
    public final int id;
    public final int type;
    public String title;
    public String iconUrl;

    public Game(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
