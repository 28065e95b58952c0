/*
 * Tracks the language reported by a LanguageProvider so callers can ask whether it has changed
 * since they last checked. The baseline is taken at construction, and each isLanguageChanged call
 * moves it to the current value.
 */
package com.brideria.nesnplayer.providers;

import com.brideria.nesnplayer.utilities.resource.LanguageProvider;

public class LocalizationProvider {

    private final LanguageProvider languageProvider;
    private String currentLanguage;

    public LocalizationProvider(LanguageProvider languageProvider) {
        this.languageProvider = languageProvider;
        this.currentLanguage = languageProvider.getLanguage();
    }

    /**
     * Compares ignoring case, then updates the baseline. With a baseline "en", a current "EN"
     * returns false. A current "de" returns true once, and the next call returns false. A null
     * baseline makes this throw.
     */
    public boolean isLanguageChanged() {
        boolean changed = !currentLanguage.equalsIgnoreCase(languageProvider.getLanguage());
        currentLanguage = languageProvider.getLanguage();
        return changed;
    }

    /**
     * Reads the provider directly and does not update the baseline used by isLanguageChanged.
     */
    public String getLanguage() {
        return languageProvider.getLanguage();
    }

}
