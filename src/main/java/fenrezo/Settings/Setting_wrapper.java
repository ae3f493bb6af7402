/*
 * Holds only the settings answer's status, as text, null until set.
 */
package fenrezo.Settings;

/**
 * Answer of settings.
 */
public class Setting_wrapper {

    private String status;

    public String getStatus() {
        return status;
    }
}
