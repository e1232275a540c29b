package app.model;

import java.io.Serializable;

/**
 * One saved AC: the brand and the remote (the database's "fragment" value) that answered the power
 * test. It travels in intents as the "AC" extra and is kept as JSON by AcStorage.
 */
public class AcItem implements Serializable {
    public String id;
    public String brand;
    public String fragment;
    /**
     * Shown in the saved list.
     */
    public String name;
    /**
     * Ticked in the saved list's delete mode.
     */
    public boolean checked;
}
