package com.melrolin.trafui;

/**
 * Data model for shared Monitor object
 */
public class UOTrfMonitor extends UOTrfDevice {
    public UOTrfMonitor(UObjType type) {
        super(type);
        // Runs after super(type), so every new monitor starts with this display name.
        m_pName = "New Monitor";
    }
}
