// Stand-in for the PlayerBase library (com.kk.taurus.playerbase, not served): what to play: a url or file path.
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;

public class DataSource implements Serializable {

    private final String data;

    public DataSource(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
