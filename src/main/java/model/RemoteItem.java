package model;

/**
 * One power code of a brand, as read from the "remote" table for the power check pages.
 * frequency and mainFrame keep the table's text form.
 */
public class RemoteItem {
    public String brand;
    public String fragment;
    public String frequency;
    public String mainFrame;
    public String buttonFragment;

    public RemoteItem(String brand, String fragment, String frequency, String mainFrame, String buttonFragment) {
        this.brand = brand;
        this.fragment = fragment;
        this.frequency = frequency;
        this.mainFrame = mainFrame;
        this.buttonFragment = buttonFragment;
    }
}
