package com.xm.interaction.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class Wp3DWrapper implements Serializable {

    private List<Wp3DItemData> composites;

    private int total;

    public List<Wp3DItemData> getComposites() {
        return composites;
    }

    public int getTotal() {
        return total;
    }

    public void setComposites(List<Wp3DItemData> composites) {
        this.composites = composites;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
