package model;

/**
 * One IR code of a remote: its button name, the grid icon (0 for none), the carrier frequency in
 * hertz and the on/off durations in microseconds.
 */
public class IrCommand {
    public String name;
    public int icon;
    public int frequency;
    public int[] pattern;

    public IrCommand() {
    }

    public IrCommand(String name, int icon, int frequency, int[] pattern) {
        this.name = name;
        this.icon = icon;
        this.frequency = frequency;
        this.pattern = pattern;
    }
}
