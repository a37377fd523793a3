/*
 * A one-method callback contract that hands the implementer an int position to act on.
 */
package utils;

public interface OnRssListListener {
    public void setRssContent(int position);
}
