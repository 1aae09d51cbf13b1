/*
 * Selects the icon animation of a TipsDialog, and WARN shows no icon.
 */
package app.dialog;

public enum TipsType {
    SUCCESS,
    ERROR,
    WARN,
}
