/*
 * A one-method callback contract that hands the implementer a string tag when a click happens.
 */
package utils;

public interface HomeItemInterface {
    public void onMyClick(String tag);
}
