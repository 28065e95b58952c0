package com.brideria.nesnplayer.ui.common.viewholders;

/**
 * An Id based view holder, its intended only for views with a single type of id.
 */
public abstract class IdViewHolderModel<Data> extends BaseViewHolderModel<Data> {

    /**
     * One id is shared by every instance built with it. getId never changes per item.
     */
    private final int id;

    public IdViewHolderModel(int id) {
        this.id = id;
    }

    @Override
    public int getId() {
        return id;
    }
}
