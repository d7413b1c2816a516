package com.belbefen.promax.database.itemsettings;

/**
 * Declares an interface with no methods that ItemSettingsRepository implements.
 */
public interface ItemSettingsSource{
     
}
