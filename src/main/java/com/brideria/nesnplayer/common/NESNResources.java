/*
 * Serves text, string, plural and string-array lookups from a StringProvider instead of the
 * resource tables, while the parent wrapper, built from the same assets, display metrics and
 * configuration as the base context, keeps the other resource behavior. NESNContext creates one
 * instance and returns it from getResources, so string lookups made through that context,
 * including the getText call in its layout factory, are answered by the provider.
 */
package com.brideria.nesnplayer.common;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.brideria.nesnplayer.utilities.resource.StringProvider;
import com.brideria.nesnplayer.utilities.view.AbstractResourceWrapper;

public class NESNResources extends AbstractResourceWrapper {
    /**
     * Source of every lookup overridden below; each id is forwarded unchanged and never checked
     * against the parent's tables.
     */
    private final StringProvider stringProvider;

    public NESNResources(final AssetManager assets, final DisplayMetrics metrics, final Configuration config, final StringProvider stringProvider) {
        super(assets, metrics, config);
        this.stringProvider = stringProvider;
    }

    @Override
    public CharSequence getText(final int id) throws NotFoundException {
        return stringProvider.getText(id);
    }

    @Override
    public CharSequence getText(final int id, final CharSequence def) {
        return stringProvider.getText(id, def);
    }

    @Override
    public String getString(final int id) throws NotFoundException {
        return stringProvider.getString(id);
    }

    @Override
    public String getString(final int id, final Object... formatArgs) throws NotFoundException {
        return stringProvider.getString(id, formatArgs);
    }

    @Override
    public CharSequence getQuantityText(final int id, final int quantity) throws NotFoundException {
        return stringProvider.getQuantityText(id, quantity);
    }

    @Override
    public String getQuantityString(final int id, final int quantity) throws NotFoundException {
        return stringProvider.getQuantityString(id, quantity);
    }

    @Override
    public String getQuantityString(final int id, final int quantity, final Object... formatArgs) throws NotFoundException {
        return stringProvider.getQuantityString(id, quantity, formatArgs);
    }

    @Override
    public CharSequence[] getTextArray(final int id) throws NotFoundException {
        return stringProvider.getTextArray(id);
    }

    @Override
    public String[] getStringArray(final int id) throws NotFoundException {
        return stringProvider.getStringArray(id);
    }
}
