package com.zalbevik.kenya;

// The app's main module, as B4A generates it: it runs each module's process globals once per process.
public class main {
    static boolean processGlobalsRun = false;

    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                sec._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
